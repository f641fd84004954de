/*
 * Discards the draft note and plays the slide-in-left transition before closing the dialog. The
 * steps match NewNoteClearClickListener, except that the dialog is cancelled last rather than
 * first.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

class NewNoteDiscardListener implements View.OnClickListener {

	final NewNoteActivity activity;
	
	private final NoteMessageDialog dialog;
	
	NewNoteDiscardListener(NewNoteActivity activity, NoteMessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		activity.notesService.getStore().resetDraft();
		ActivityUtils.transitionSlideInLeft(activity);
		dialog.cancel();
	}

}
