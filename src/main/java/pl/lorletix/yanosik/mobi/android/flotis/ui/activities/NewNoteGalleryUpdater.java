/*
 * Refreshes the photo area of the new-note screen. With no images it shows the camera button and
 * hides the gallery, and otherwise does the reverse; it then rebinds the gallery with a fresh
 * NewNoteImageAdapter and the activity's galleryListener.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.flotis.R;

import us.feras.ecogallery.EcoGallery;

class NewNoteGalleryUpdater implements Runnable {

	final NewNoteActivity activity;
	
	NewNoteGalleryUpdater(NewNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		// A null notesService falls to the else branch, so the gallery is shown even before the
		// service binds.
		if (activity.notesService != null && activity.notesService.getStore().getImageCount() == 0) {
			activity.findViewById(R.id.camera_btn).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.imagesview).setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.camera_btn).setVisibility(View.GONE);
			activity.findViewById(R.id.imagesview).setVisibility(View.VISIBLE);
		}
				
		activity.gallery = (EcoGallery) activity.findViewById(R.id.imagesview);
		// A new adapter on each run makes the gallery read the bitmaps from the store again.
		activity.gallery.setAdapter(new NewNoteImageAdapter(activity, activity.context));
		activity.gallery.setOnItemClickListener(activity.galleryListener);
	}
	
}
