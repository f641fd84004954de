/*
 * ServiceConnection that NaviService uses to bind to LocationService.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class NaviServiceConnection implements ServiceConnection {

	final NaviService service;

	NaviServiceConnection(NaviService s) {
		service = s;
	}

	@Override
    	public void onServiceConnected(ComponentName name, IBinder binder) {
    		// Stores the LocationService in NaviService and registers NaviService's location
    		// listener, which onDestroy removes again. A disconnect leaves the reference as it is.
    		service.locationService = ((LocationBinder) binder).getService();
    		service.locationService.addListener(service.locationListener);
    	}
    
    	@Override
    	public void onServiceDisconnected(ComponentName name) {
    	}
}
