/*
 * Success step for ChangeOnMapActivity: clears both progress views, shows the "sent" toast and
 * finishes the activity. It changes views, so it has to run on the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Runs when the server took the report: hides the progress overlay, confirms and closes the
 * screen.
 */
class HideProgressRunnable implements Runnable {

	final ChangeOnMapActivity activity;

	HideProgressRunnable(ChangeOnMapActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.progressBack.setVisibility(View.GONE);
		activity.progressFront.setVisibility(View.GONE);
		Toast.makeText(activity, StringResources.change_map_sent, Toast.LENGTH_LONG).show();
		// The toast stays on screen after finish, so the confirmation is still visible once the
		// screen has closed.
		activity.finish();
	}
}
