/*
 * Binder that GeocodeService returns from onBind, so a client bound in the same process gets the
 * service instance itself.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

import android.os.Binder;

public class GeocodeBinder extends Binder {

    final GeocodeService service;

    public GeocodeBinder(GeocodeService service) {
        this.service = service;
    }

    public GeocodeService getService() {
        return service;
    }
}
