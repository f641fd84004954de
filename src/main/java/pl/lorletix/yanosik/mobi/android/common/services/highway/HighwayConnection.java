/*
 * Connects the highway detector to the location service: once the binding arrives, it stores the
 * bound service on the owner and registers the owner's listener, so fixes start reaching
 * checkLocation.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class HighwayConnection implements ServiceConnection {

	final HighwayDetectionService owner;

	HighwayConnection(HighwayDetectionService service) {
		owner = service;
	}

	@Override
	public void onServiceConnected(ComponentName cn, IBinder binder) {
		// Only bindings that yield a LocationBinder work here, since the cast assumes one.
		owner.locationService = ((LocationBinder) binder).getService();
		owner.locationService.addListener(owner.locationListener);
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {
	}

}
