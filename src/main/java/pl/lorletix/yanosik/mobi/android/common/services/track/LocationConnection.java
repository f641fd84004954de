/*
 * Binds TrackService to LocationService: when the binder arrives, the LocationService reference is
 * stored on TrackService and TrackService's location listener is registered on it, so location
 * updates can begin only after this bind completes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class LocationConnection implements ServiceConnection {
    final TrackService service;

    LocationConnection(TrackService service) {
        this.service = service;
    }


    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        service.locationService = ( (LocationBinder) iBinder).getService();
        service.locationService.addListener(service.locationListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
