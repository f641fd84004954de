/*
 * Stores the bound notes service on NotesActivityNew. NotesChildClickListener checks that
 * reference for null and opens nothing before the bind, and a disconnect leaves the reference
 * unchanged.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesBinder;

class NotesServiceConnection implements ServiceConnection {

	final NotesActivityNew activity;
	
	NotesServiceConnection(NotesActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.notesService = ((NotesBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

}
