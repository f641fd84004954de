package pl.lorletix.yanosik.mobi.android.common.services.map.view.objects;

import java.util.List;

/**
 * Interface for getting information about all previously updated objects
 */
public interface ObjectInfoSource {

    /**
     * Returns information about the objects currently drawn on the map
     */
    List<ObjectInfo> getObjects();

}
