/*
 * Stores the bound location service in the overlay service and subscribes its location callback.
 * Disconnects are ignored, so the stored reference stays set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class LocationServiceConnection implements ServiceConnection {

	final AlertOverlayService service;

	LocationServiceConnection(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder s) {
		// The binder is cast to LocationBinder, so binding this connection to any other service
		// fails with a ClassCastException.
		service.locationService = ((LocationBinder) s).getService();
		service.locationService.addListener(service.locationCallback);
		service.locationService.refreshListeners();
	}
}
