package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import java.util.List;

/**
 * Receives the loaded route segments in one list.
 */
public interface MapObjectsListener {

    public void onObjectsLoaded(List<RoutePoint> objects);
}
