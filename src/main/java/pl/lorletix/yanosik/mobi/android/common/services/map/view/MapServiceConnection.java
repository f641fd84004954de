/*
 * Once the location service binds, stores it on MapService and registers MapService's location
 * listener with it, so fixes reach applyLastLocation; a disconnect does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class MapServiceConnection implements ServiceConnection {
    final MapService mapService;

    MapServiceConnection(MapService mapService) {
        this.mapService = mapService;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // A binder of any other type throws ClassCastException here.
        LocationBinder binder = (LocationBinder) service;
        this.mapService.locationService = binder.getService();
        this.mapService.locationService.addListener(this.mapService.locationListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
