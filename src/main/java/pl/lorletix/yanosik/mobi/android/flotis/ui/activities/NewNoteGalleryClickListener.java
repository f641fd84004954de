/*
 * Handles a chosen gallery slot for the note photos. An empty slot goes straight to taking a
 * photo; a filled slot offers a two-option menu.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.app.AlertDialog;
import android.view.View;

import us.feras.ecogallery.g;
import us.feras.ecogallery.j;

class NewNoteGalleryClickListener implements j {

	final NewNoteActivity activity;
	
	NewNoteGalleryClickListener(NewNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(g<?> parent, View view, int position, long id) {
		// The slot is recorded before either branch, so onMakePhotoClick and the options dialog
		// both work on this position.
		activity.notesService.getStore().getNoteBitmaps().setSelectedIndex(position);
		if (activity.notesService.getStore().getNoteBitmaps().getBitmaps()[position] == null)
			activity.onMakePhotoClick(view);
		else {
			// The option order matters: PhotoOptionsDialogListener treats item 0 as taking a new
			// photo for the slot and item 1 as removing its bitmap.
			CharSequence[] options = { "Zast\u0105p", "Usu\u0144" };
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			builder.setItems(options, new PhotoOptionsDialogListener(this, position, view));

			builder.create().show();
		}
	}
	
}
