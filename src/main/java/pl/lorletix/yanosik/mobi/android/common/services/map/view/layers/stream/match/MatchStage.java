package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.match;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;

/**
 * Base class for each stage in the map matching chain.
 *
 */
public abstract class MatchStage {
    private ZoomManager context;
    private MatchCache cache;

    /**
     * All stages built by one pipeline share this cache, which lets one stage find tiles another
     * stage stored.
     */
    public MatchStage(ZoomManager context, MatchCache cache) {
        this.context = context;
        this.cache = cache;
    }

    /**
     * A stage returning null from process ends the chain for that tile.
     */
    protected ZoomManager getContext() {
        return context;
    }

    protected MatchCache getCache() {
        return cache;
    }

    /**
     * Process incoming stream of map data. Perform mapping and possibly return
     * resulting tile information.
     */
    public abstract TileInfo process(TileInfo block);
}
