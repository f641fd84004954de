/*
 * Opens a note from a customer's note list in the same way as the grouped list. It looks up the
 * note by the id at the tapped position, loads it into the store as a draft marked saved, and
 * opens NotePreviewActivity.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;

class NotesCustomerItemClickListener implements AdapterView.OnItemClickListener {

	final NotesCustomerActivity activity;
	
	NotesCustomerItemClickListener(NotesCustomerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int selectedNoteId = activity.notes.get(position).getId();
		Note note = activity.repository.getNote(selectedNoteId);
		// The repository lookup runs even when the service is not bound yet; in that case nothing
		// else happens.
		if (activity.notesService != null) {
			activity.notesService.getStore().loadDraft(note);
			activity.notesService.getStore().markSaved();
			
			NotePreviewActivity.open(activity);
			ActivityUtils.transitionSlideInRight(activity);
		}
	}

}
