/*
 * Hands the draft to the store's saveOrWait and then closes the dialog, leaving the activity open.
 * notesService must be bound, because it is dereferenced directly.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

class NewNoteConfirmListener implements View.OnClickListener {

	final NewNoteActivity activity;
	
	private final NoteMessageDialog dialog;
	
	NewNoteConfirmListener(NewNoteActivity activity, NoteMessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		activity.notesService.getStore().saveOrWait();
		dialog.cancel();
	}

}
