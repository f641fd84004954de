/*
 * When run, shows a long toast on the points activity with the send-completed message; the
 * activity reference is its only state.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.flotis.R;

class SendCompletedToast implements Runnable {

	final NotePointsActivity activity;
	
	SendCompletedToast(NotePointsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
        Toast.makeText(activity, R.string.new_note_send_completed, Toast.LENGTH_LONG).show();				
	}

}
