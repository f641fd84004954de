/*
 * Binding callback for HybridMapView. On connect it stores the MapService on the view, registers
 * the view's event listener and touch callback, installs the MapViewRenderer as the layer and
 * starts the service. Disconnects are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapServiceBinder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class MapServiceConnection implements ServiceConnection {

	final HybridMapView owner;

	MapServiceConnection(HybridMapView showview) {
		owner = showview;
	}

	@Override
	public void onServiceConnected(ComponentName arg0, IBinder arg1) {
		owner.mapService = ((MapServiceBinder) arg1).getMapService();
		Logger.logInfo("HybridMapView - MapService - onServiceConnected");
		owner.mapService.addListener(owner.mapEventListener);
		owner.mapService.getTouchService().addListener(owner.mapEventCallback);
		owner.mapService.setLayer(owner.mapController);
		// With no saved location, it starts from LocationServiceControl's best fix with true. A
		// location saved by setMapCoordinates is used with false.
		if (owner.lastLocation == null) {
			owner.lastLocation = LocationServiceControl.getBestLocation();
			owner.mapService.start(owner.lastLocation, true);
		} else {
			owner.mapService.start(owner.lastLocation, false);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {

	}
}
