/*
 * Closes the note dialog when its button is clicked, with no effect on the draft note, the store
 * or the screen.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

class NewNoteCancelDialogListener implements View.OnClickListener {

	final NewNoteActivity activity;
	
	private final NoteMessageDialog dialog;
	
	NewNoteCancelDialogListener(NewNoteActivity activity, NoteMessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
