/*
 * Connection for the activity's LocationService binding: on connect it takes the service from the
 * LocationBinder, stores it on the activity and registers the activity's location listener; a
 * disconnect changes nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class HighwayServiceConnection implements ServiceConnection {
	final HighwayInfoActivity highwayActivity;
	
	HighwayServiceConnection(HighwayInfoActivity highwayInfoActivity) {
		this.highwayActivity = highwayInfoActivity;
	}
    public void onServiceConnected(ComponentName className, IBinder binder) {
        // The field is set before the listener is added; onDestroy checks this field to decide
        // whether to remove the listener and unbind.
        highwayActivity.locationService = ((LocationBinder) binder).getService();
        highwayActivity.locationService.addListener(highwayActivity.locationListener);

    }

    public void onServiceDisconnected(ComponentName className) {}
}
