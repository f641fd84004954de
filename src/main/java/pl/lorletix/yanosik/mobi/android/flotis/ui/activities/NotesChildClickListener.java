/*
 * Opens a note from the grouped notes list. It finds the tapped note in its group, reloads that
 * note from the repository by id, loads it into the store as a draft marked saved, and opens the
 * preview with a slide-in-right transition.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;
import android.widget.ExpandableListView;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.notes.NoteGroup;

class NotesChildClickListener implements ExpandableListView.OnChildClickListener {

	final NotesActivityNew activity;
	
	NotesChildClickListener(NotesActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		Note note = ((NoteGroup) activity.adapter.getGroup(groupPosition)).getNotes().get(childPosition);
		Logger.logInfo("Note id " + note.getId());
		// The list entry supplies only the id; the full note comes from the repository.
		Note inNote = activity.repository.getNote(note.getId());

		// Before the service binds, the click does nothing beyond logging and the repository
		// lookup.
		if (activity.notesService != null) {
			activity.notesService.getStore().loadDraft(inNote);
			activity.notesService.getStore().markSaved();
			NotePreviewActivity.open(activity);
			ActivityUtils.transitionSlideInRight(activity);
		}

		// Returning false leaves the click unconsumed by the list view.
		return false;
	}
	
}
