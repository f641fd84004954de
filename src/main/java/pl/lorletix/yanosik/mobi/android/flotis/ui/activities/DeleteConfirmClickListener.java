/*
 * Handles the yes button of the note preview's delete confirmation: it calls updateNote on the
 * store, resets the draft and closes the preview with a slide transition.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;

class DeleteConfirmClickListener implements View.OnClickListener{
	final NotePreviewActivity activity;

	DeleteConfirmClickListener(NotePreviewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
        // Without a connected service the click does nothing.
        if (activity.notesService != null) {
            activity.notesService.getStore().updateNote();
            activity.notesService.getStore().resetDraft();
            ActivityUtils.transitionSlideInRight(activity);
            activity.finish();
        }
	}
}
