/*
 * Connects NotesService to the location service: on binding it stores the bound location service
 * in the notes service, registers the notes service as its listener and starts location updates.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class NotesServiceConnection implements ServiceConnection {
	
    final NotesService service;

	NotesServiceConnection(NotesService service) {
		super();
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
        final LocationBinder localBinder = (LocationBinder) binder;
        this.service.locationService = localBinder.getService();
        this.service.locationService.addListener(this.service);
        LocationServiceControl.startLocationService();
        // When location is already active, the last known location is passed on at once instead of
        // waiting for the next update.
        if (LocationServiceControl.status==LocationStatus.ACTIVE){
        	this.service.onLocationChanged(LocationServiceControl.lastLocation);
        	Logger.logWarning("gps");
        }
        Logger.logInfo("NotesService - LocationService Connected");
    }
	
	/**
	 * Nothing is undone here; locationService and the listener stay as they were.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

}
