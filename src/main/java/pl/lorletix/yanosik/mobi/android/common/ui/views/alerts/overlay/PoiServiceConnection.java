/*
 * When the POI analyzer connects, stores it in the service and registers both the route listener
 * and the nearest-status listener. Disconnects are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.poi.LocalBinder;

class PoiServiceConnection implements ServiceConnection {

	final AlertOverlayService service;

	PoiServiceConnection(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder input) {
		// onDestroy removes both listeners and unbinds only when poiAnalyzer is non-null, which
		// means only after this callback has run.
		service.poiAnalyzer = ((LocalBinder) input).getService();
		service.poiAnalyzer.addPoiListener(service.poiListener);
		service.poiAnalyzer.addNearestListener(service.poiCallback);
		service.poiAnalyzer.refreshLocation();
	}

}
