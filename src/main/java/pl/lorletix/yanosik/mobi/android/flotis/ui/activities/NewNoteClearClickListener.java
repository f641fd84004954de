/*
 * Closes the dialog, clears the draft note held by the notes service store and plays the
 * slide-in-left transition. It does not finish the activity, so the screen stays open for a fresh
 * note.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

class NewNoteClearClickListener implements View.OnClickListener {

	final NewNoteActivity activity;
	
	private final NoteMessageDialog dialog;
	
	NewNoteClearClickListener(NewNoteActivity activity, NoteMessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
		// notesService must already be bound here, because it is dereferenced without a null
		// check.
		activity.notesService.getStore().resetDraft();
		ActivityUtils.transitionSlideInLeft(activity);
	}

}
