/*
 * Failure step for ChangeOnMapActivity: hides both progress views and shows a long error toast.
 * Like the success step, it changes views and must run on the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Runs when sending failed: hides the progress overlay so the user can try again and shows the
 * app's own error text; the service's description is not shown.
 */
class ShowMessageRunnable implements Runnable {

	final ChangeOnMapActivity activity;

	ShowMessageRunnable(ChangeOnMapActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.progressBack.setVisibility(View.GONE);
		activity.progressFront.setVisibility(View.GONE);
		// Unlike the success step, the activity is not finished, so the entered data stays for
		// another attempt.
		Toast.makeText(activity, StringResources.change_map_error, Toast.LENGTH_LONG).show();
	}
}
