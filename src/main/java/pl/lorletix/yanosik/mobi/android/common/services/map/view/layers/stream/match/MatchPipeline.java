package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.match;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;

/** 
 * This class holds a set of filters that are being used to match map data in a
 * streaming fashion.
 * 
 * The design relies on the fact that filters and data come in particular order.
 */
public class MatchPipeline {
    private MatchCache cache;

    private List<MatchStage> stages;

    public MatchPipeline(List<ObjectInfo> levels, ZoomManager context) {
        this.cache = new MatchCache();
        // NameStage runs first: it caches segment tiles, and TrafficStage's traffic lookup relies
        // on finding them there.
        this.stages = new ArrayList<>();
        // initialize filter set
        this.stages.add(new NameStage(context, this.cache));
        this.stages.add(new TrafficStage(context, this.cache));
    }

    /**
     * Drops cached tiles of every layer, so a tile waiting for its partner must see the partner
     * arrive again after this.
     */
    public void clear() {
        this.cache.clear();
    }

    /**
     * The method processes the incoming stream of map data.
     *
     * @param tile Incoming streamed data.
     */
    public TileInfo process(TileInfo tile) {
        TileInfo result = tile;

        // Once a stage returns null, later stages never see the tile and the caller gets null.
        for (MatchStage stage : this.stages) {
            result = stage.process(result);

            if (result == null) {
                result = null;
                break;
            }
        }

        return result;
    }
}
