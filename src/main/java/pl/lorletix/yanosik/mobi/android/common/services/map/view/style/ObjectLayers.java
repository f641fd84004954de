/*
 * Records which block types appear at which zoom level. Advert block types are kept out of the
 * per-level lists, and only the level they were added at is remembered.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.util.SparseArray;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;

public class ObjectLayers extends StyleBase {
    private SparseArray<List<BlockType>> objectsByLevel = new SparseArray<>();
    /**
     * Defaults to 0, so isAdvertLevel(0) is true until an advert type is added. Each advert call
     * overwrites the previous level.
     */
    private int advertLevel;

    public void addObject(int zoomLevel, BlockType type) {
        // Adverts are not listed per level, only their level is remembered
        if (type == BlockType.POI_ADVERT || type == BlockType.POI_ADVERT_ORLEN) {
            advertLevel = zoomLevel;
        } else {

            // The list for a level is created on first use and stored under the level key.
            List<BlockType> localPoiIds = objectsByLevel.get(zoomLevel);
            if (localPoiIds == null) {
                localPoiIds = new LinkedList<>();
                this.objectsByLevel.append(zoomLevel, localPoiIds);
            }
            localPoiIds.add(type);
        }
    }

    /**
     * Returns null for a level that has no objects.
     */
    public List<BlockType> getObjects(int zoomLevel) {
        return this.objectsByLevel.get(zoomLevel);
    }

    public boolean containsObject(int zoomLevel, BlockType objectType) {
        final List<BlockType> objectTypes = this.objectsByLevel.get(zoomLevel);
        return objectTypes == null ? false : objectTypes.contains(objectType);
    }

    public boolean isAdvertLevel(int zoomLevel) {
        return zoomLevel == advertLevel;
    }
}
