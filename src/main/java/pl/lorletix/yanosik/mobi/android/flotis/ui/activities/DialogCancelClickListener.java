/*
 * Cancels the delete confirmation dialog on the note preview and leaves the note untouched; the
 * activity reference is kept, but the click only acts on the dialog it was built with.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

class DialogCancelClickListener implements View.OnClickListener{
	final NotePreviewActivity activity;
	private final NoteMessageDialog dialog;
	
	DialogCancelClickListener(NotePreviewActivity activity, NoteMessageDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
       dialog.cancel();
	}
}
