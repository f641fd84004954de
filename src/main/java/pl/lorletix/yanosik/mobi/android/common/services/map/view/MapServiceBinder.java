/*
 * Binder that hands a bound caller the MapService instance directly.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.os.Binder;

public class MapServiceBinder extends Binder {

    final MapService mapService;

    public MapServiceBinder(MapService mapService) {
        this.mapService = mapService;
    }

    public MapService getMapService() {
        return mapService;
    }
}
