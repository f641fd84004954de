/*
 * Applies a location status on the UI thread, after LocationUpdateListener.onStatusChanged posts
 * it. run stores the status on the owner, then passes it to the POI buttons together with the
 * current network status. It also updates the speed meter's GPS display with the current mode and
 * ends with the onPositionChanged hook.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class LocationChangeRunnable implements Runnable {

    final LocationUpdateListener owner;

    private final LocationStatus location;

    LocationChangeRunnable(LocationUpdateListener owner, LocationStatus nstatus) {
        this.owner = owner;
        this.location = nstatus;
    }

    @Override
    public void run() {
        owner.owner.currentLocation = location;
        owner.owner.poiButtons.onStatusChanged(owner.owner.currentLocation, owner.owner.networkStatus);
        owner.owner.speedMeter.updateGpsStatus(location, owner.owner.mode);
        owner.owner.onPositionChanged(location);
    }
}
