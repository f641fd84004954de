/*
 * Small bounded list of parsed meta files shared by the loaders and the queue. Lookup matches a
 * request by block type and its three block values, and adding past capacity evicts the oldest
 * entry.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.MetaFile;

public class ObjectCache {

    private int capacity;
    private List<MetaFile> items;

    public ObjectCache(int capacity) {
        this.capacity = capacity;
        items = new ArrayList<MetaFile>();
    }

    /**
     * Linear scan in insertion order. Null entries are skipped, and a miss returns null.
     */
    public MetaFile find(MapRequest request) {
        for (MetaFile item : items) {
            if (item != null) {
                if (item.getHeader() == request.getType() && item.getGridWidth() == request.getLayer()
                        && item.getGridHeight() == request.getPosition()
                        && item.getGridDepth() == request.getCount()) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Null and items already present by equals are ignored. Example with capacity 25: the 26th
     * distinct item makes the size 26, so index 0, the oldest, is removed.
     */
    public void add(MetaFile item) {
        if (item != null && !items.contains(item)) {
            items.add(item);
            if (items.size() > capacity) {
                items.remove(0);
            }
        }
    }

    public void clear() {
        items.clear();
    }

}
