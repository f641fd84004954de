/*
 * Saves the draft and leaves the screen. It closes the dialog, calls saveOrWait on the store,
 * plays the slide-in-right transition and closes the activity.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

class NewNoteQuickSaveListener implements View.OnClickListener {

	final NewNoteActivity activity;
	
	private final NoteMessageDialog dialog;
	
	NewNoteQuickSaveListener(NewNoteActivity activity, NoteMessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
		// saveOrWait is called before closeActivity, so the store receives the draft before the
		// screen is closed.
		activity.notesService.getStore().saveOrWait();
		ActivityUtils.transitionSlideInRight(activity);
		activity.closeActivity();
	}

}
