/*
 * Runnable that shows the given message as a long toast, using the new-POI activity as its
 * Context.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.widget.Toast;

class NewPoiToastRunnable implements Runnable {
	
	final NewPoiActivity activity;
    private final String message;

	NewPoiToastRunnable(NewPoiActivity newPoiActivity, String text) {
		this.activity = newPoiActivity;
        this.message = text;
    }

	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

}
