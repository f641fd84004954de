/*
 * Links NewPoiService to LocationService: on connect it takes the service out of the
 * LocationBinder, stores it in NewPoiService.locationService and registers NewPoiService as a
 * location listener. Disconnect does nothing, so the field keeps its old reference.
 */
package pl.lorletix.yanosik.mobi.android.common.services.newpoi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class LocationConnection implements ServiceConnection {

	final NewPoiService poiService;

	LocationConnection(NewPoiService poiService) {
		this.poiService = poiService;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder binder) {
		// The cast assumes the bound LocationService returns a LocationBinder.
		LocationBinder lb = (LocationBinder)binder;
		poiService.locationService = lb.getService();
		poiService.locationService.addListener(poiService);
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {
		
	}

}
