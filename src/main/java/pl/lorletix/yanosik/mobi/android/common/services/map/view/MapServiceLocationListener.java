/*
 * Forwards each location fix to MapService.applyLastLocation and each status change to
 * handleStatus; the last-location and satellite-count callbacks do nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class MapServiceLocationListener implements LocationListener2 {
    final MapService mapService;

    MapServiceLocationListener(MapService mapService) {
        this.mapService = mapService;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.mapService.applyLastLocation(location);
    }

    @Override
    public void onLastLocationChanged(Location lastLocation) {}

    @Override
    public void onStatusChanged(LocationStatus status) {
        this.mapService.handleStatus(status);
    }

    @Override
    public void onCountsChanged(int satellitesCount, int totalCount) {}
}
