/*
 * Closes the dialog, plays the slide-in-left transition and calls closeActivity. It makes no store
 * call of its own, unlike NewNoteQuickSaveListener, which calls saveOrWait first.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

class NewNoteSaveClickListener implements View.OnClickListener {

	final NewNoteActivity activity;
	
	private final NoteMessageDialog dialog;
	
	NewNoteSaveClickListener(NewNoteActivity activity, NoteMessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
		ActivityUtils.transitionSlideInLeft(activity);
		activity.closeActivity();
	}

}
