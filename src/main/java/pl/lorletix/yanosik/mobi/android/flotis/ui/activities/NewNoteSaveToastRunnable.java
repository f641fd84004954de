/*
 * Shows a long toast with new_note_save_completed and then closes the activity; the toast uses the
 * activity as its context and is shown before closeActivity runs.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.flotis.R;

class NewNoteSaveToastRunnable implements Runnable {

	final NewNoteActivity activity;
	
	
	NewNoteSaveToastRunnable(NewNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Toast.makeText(activity, R.string.new_note_save_completed, Toast.LENGTH_LONG).show();
		activity.closeActivity();
	}

}
