package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.match;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;

/**
 * Sync utility class for caching loaded map resources e.g. traffic data.
 */
public class MatchCache {
    private HashMap<BlockType, RecentBuffer> entries;

    public MatchCache() {
        entries = new HashMap<>();
    }

    /**
     * Store item in local cache.
     */
    public void store(TileInfo tile) {
        // Tiles are bucketed by their own layer, so a SEGMENTS tile and a TRAFFIC tile for the
        // same area sit in separate buffers.
        BlockType key = tile.getLayer();

        // A buffer is created on the first store for a layer, so a lookup on a layer never stored
        // returns null.
        if (!entries.containsKey(key)) {
            entries.put(key, new RecentBuffer());
        }

        RecentBuffer buf = entries.get(key);

        if (buf != null) {
            buf.add(tile);
        }
    }

    /**
     * Match item in local cache by its key and read type and tile id.
     */
    public TileInfo lookup(BlockType key, TileInfo info) {
        RecentBuffer buf = entries.get(key);

        if (buf != null) {
            return buf.find(info);
        }

        return null;
    }

    /**
     * Empties every buffer but keeps the buffers, so the layer keys stay registered.
     */
    public void clear() {
        Iterator<Map.Entry<BlockType, RecentBuffer>> it = entries.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<BlockType, RecentBuffer> entry = it.next();
            entry.getValue().clear();
        }
    }
}
