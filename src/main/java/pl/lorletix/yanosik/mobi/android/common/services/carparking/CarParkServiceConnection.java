/*
 * Completes the service's binding to LocationService. Once connected, it stores the location
 * service on the detection service and registers its location listener, which onDestroy later
 * removes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class CarParkServiceConnection implements ServiceConnection {
	final CarParkDetectionService service;

	CarParkServiceConnection(CarParkDetectionService service) {
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder ibinder) {
		// The cast assumes the binder comes from LocationService, the only service bound through
		// this connection.
		service.locationService = ((LocationBinder) ibinder).getService();
		service.locationService.addListener(service.locationListener);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		/* Do nothing */ 
	}
	
}
