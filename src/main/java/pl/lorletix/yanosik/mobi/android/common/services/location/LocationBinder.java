/*
 * Binder that returns the LocationService it was built with to bound clients through getService.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.os.Binder;

public class LocationBinder extends Binder {

    final LocationService service;

    public LocationBinder(final LocationService service) {
        this.service = service;
    }

    public LocationService getService() {
        return service;
    }
}
