/*
 * Receives location callbacks from the location service and moves UI work onto the activity's UI
 * thread. Each fix first goes to the owner's onLocationChanged hook; then a SpeedUpdater is posted
 * and route POIs are analysed. Status and count changes are wrapped in LocationChangeRunnable and
 * DimensionRunnable.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;

class LocationUpdateListener implements LocationListener2 {

    final PrimaryControl owner;

    LocationUpdateListener(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location arg) {
        // The owner hook runs on the callback's thread, before the activity null check.
        owner.onLocationChanged(arg);
        if (owner.activity != null) {
            owner.activity.runOnUiThread(new SpeedUpdater(this));
            // Analysis runs only when RouteService holds a route POI list. It runs on the calling
            // thread, not inside the posted SpeedUpdater.
            if (owner.routePoiController != null && RouteService.routePois != null) {
                owner.routePoiController.analyze(arg);
            }
        }
    }

    @Override
    public void onStatusChanged(LocationStatus arg) {
        owner.activity.runOnUiThread(new LocationChangeRunnable(this, arg));
    }

    @Override
    public void onCountsChanged(int counts_, int locationPoints) {
        owner.activity.runOnUiThread(new DimensionRunnable(this, counts_, locationPoints));
    }

    @Override
    public void onLastLocationChanged(Location location) {
    }

}
