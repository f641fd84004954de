/*
 * Local binder that gives clients bound to GeocodeService2 a direct reference to the service
 * instance.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import android.os.Binder;

public class GeocodeBinder extends Binder {
    public GeocodeBinder(GeocodeService2 service) {
        this.service = service;
    }

    final GeocodeService2 service;

    public GeocodeService2 getService() {
        return this.service;
    }
}
