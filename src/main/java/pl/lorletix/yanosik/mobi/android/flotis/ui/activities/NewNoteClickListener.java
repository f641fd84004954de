/*
 * Click handler that clears the notes store's draft when the notes service is bound, then starts
 * the new-note screen with a slide-in transition.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;

/**
 * Opens the new-note screen on an empty draft, like the add button of the notes list.
 */
class NewNoteClickListener implements View.OnClickListener {

	final NotesCustomerActivity activity;
	
	NewNoteClickListener(NotesCustomerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Without a bound service the draft is left as it is and the screen still opens.
		if (activity.notesService != null) {
			activity.notesService.getStore().resetDraft();
		}
		Intent intent = new Intent(activity, NewNoteActivity.class);
		activity.startActivity(intent);
		ActivityUtils.transitionSlideInRight(activity);
	}

}
