/*
 * Clears the pending status through setPending(false, "", false) and then shows the message as a
 * long toast, so the progress indicators are hidden before the toast appears.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.widget.Toast;

class NewNoteToastRunnable implements Runnable {

	final NewNoteActivity activity;
	
	private final String message;
	
	NewNoteToastRunnable(NewNoteActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void run() {
		activity.setPending(false, "", false);
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}

}
