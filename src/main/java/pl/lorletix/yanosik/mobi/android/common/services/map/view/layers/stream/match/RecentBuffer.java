/*
 * Keeps the 30 most recently added tiles of one layer, evicting the oldest, with every access
 * synchronized on the list.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.match;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;

public class RecentBuffer {

    private List<TileInfo> tiles;

    public RecentBuffer() {
        this.tiles = new LinkedList<>();
    }

    public void add(TileInfo tile) {
        synchronized (tiles) {
            tiles.add(tile);

            // The 31st add drops the oldest entry, so the size stays at most 30.
            if (tiles.size() > 30) {
                tiles.remove(0);
            }
        }
    }

    public TileInfo find(TileInfo tile) {
        synchronized (tiles) {
            // Scanning newest first returns the latest tile with equal version, count and origin
            // when several match.
            for (int i = tiles.size() - 1; i >= 0; --i) {
                TileInfo info = tiles.get(i);

                if (tile.getVersion() == info.getVersion() &&
                        tile.getCount() == info.getCount() &&
                        tile.getOriginY() == info.getOriginY() &&
                        tile.getOriginX() == info.getOriginX()) {
                    return info;
                }
			}
		}
		
		return null;
	}
	
	public void clear() {
		synchronized (tiles) {
			tiles.clear();
		}
	}
}
