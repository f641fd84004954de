/*
 * Connects the points activity to the notes service. On binding, it stores the service on the
 * activity and registers the activity as a store listener, so store events start only after the
 * connection.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesBinder;

class NotePointsServiceConnection implements ServiceConnection{

	final NotePointsActivity activity;

	NotePointsServiceConnection(NotePointsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.notesService = ((NotesBinder)service).getService();
        activity.notesService.addStoreListener(activity);				
	}

	/**
	 * Nothing happens on disconnect, so the activity keeps its last service reference.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
		
	}
}
