/*
 * Finishes setting up the new-note screen once the notes service binds. It stores the service,
 * registers the activity as a store listener, fills the views from the draft, decodes any pending
 * image file, builds the minimap centred on the best location, and only then releases the location
 * to listeners.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapController;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesBinder;

class NewNoteServiceConnection implements ServiceConnection {

	final NewNoteActivity activity;
	
	NewNoteServiceConnection(NewNoteActivity activity) {
		this.activity = activity;
	} 
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {

		Logger.logInfo("NewNoteActivity - image onServiceConnected");

		// notesService is set first, because every later step reads it through the activity.
		activity.notesService = ((NotesBinder) service).getService();
		activity.notesService.addStoreListener(activity);
		activity.loadNoteIntoViews();
		
		if (activity.notesService.getStore().getBestLocation() != null) {
			activity.miniMap.setCoordinates(activity.notesService.getStore().getDraftNote().getGpsCoordinates());
		}
		
		// A null or empty imageFile skips decoding.
		if (activity.imageFile != null && !activity.imageFile.equals("")) {
			activity.decodeImageFile(activity.imageFile);
		}
		
		// A new MinimapController replaces any earlier one. It is zoomed to ZOOM_10 and centred
		// only when the store has a best location; otherwise it keeps its defaults.
		activity.miniMap = new MinimapController(activity);
		if (activity.notesService.getStore().getBestLocation() != null) {
			// toCoordinates converts the store's location into the value that setZoomAndCenter
			// takes.
			activity.miniMap.setZoomAndCenter(ZoomLevel2.ZOOM_10, activity.toCoordinates(activity.notesService.getStore().getBestLocation()));
		}
		
		// The last location is pushed to the listeners only after views, image and map are set up.
		activity.notesService.releaseLocation();
	}

	/**
	 * Nothing is cleared on disconnect, so notesService keeps its last value.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
	
}
