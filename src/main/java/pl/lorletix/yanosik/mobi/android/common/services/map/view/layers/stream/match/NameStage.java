/*
 * Matches road segments with name data as tiles stream through the shared cache. A SEGMENTS tile
 * is stored and passed on. A later NAMES_SEGMENTS tile finds the cached segments with the same
 * version, count and origin, copies its counts into their levels, and is dropped. A NAMES tile
 * then gains the segments whose level equals each name's code and is passed on. Names or
 * name-segments arriving before their segments are dropped; other layers pass through unchanged.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.match;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.NameElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.NameSegments;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;

/**
 * The responsibility of this filter is to match segment data with names.
 *
 */
public class NameStage extends MatchStage {
    public NameStage(ZoomManager context, MatchCache cache) {
        super(context, cache);
    }

    @Override
    public TileInfo process(TileInfo tile) {
        if (tile == null)
            return null;

        TileInfo result = tile;
        BlockType layer = tile.getLayer();

        // segments layer, save in cache and wait for names
        if (layer == BlockType.SEGMENTS) {
            // stage->store
            getCache().store(tile);
            result = tile;
        } else if (layer == BlockType.NAMES_SEGMENTS) {

            // in case of names-segments update related segments
            // stage->lookup
            TileInfo info = getCache().lookup(BlockType.SEGMENTS, tile);

            if (info != null) {
                attachLimits(info, tile);
            }
            // Name-segment tiles only update cached segments and never continue down the pipeline.
            result = null;

        } else if (layer == BlockType.NAMES) {

            // in case of names, lookup related segments
            // stage->lookup
            TileInfo info = getCache().lookup(BlockType.SEGMENTS, tile);

            if (info != null) {
                attachNames(tile, info);
                result = tile;
            } else {
                result = null;
            }

        }

        return result;
    }

    /**
     * A name's code is compared with the level that attachLimits set from NameSegments counts, so
     * a name gains segments only after its names-segments tile was processed. Blank names are
     * skipped, and one segment can be added to several names sharing a code.
     */
    private void attachNames(TileInfo nameTile, TileInfo segmentTile) {

        for (TileElement element : nameTile.getElements()) {
            NameElement nameElement = (NameElement) element;
            String name = nameElement.getName();

            // names must not be empty
            if (name.trim().equals(""))
                continue;

            int level = nameElement.getCode();

            for (TileElement segment : segmentTile.getElements()) {

                // only add if matches data level
                if (level == ((Segment) segment).getLevel()) {
                    nameElement.addName(((Segment) segment));
                }
            }
        }
    }

    /**
     * infoTile holds Segment elements and segmentTile holds NameSegments; each segment takes the
     * count of the first entry with its id, and segments without one keep their level.
     */
    private void attachLimits(TileInfo infoTile, TileInfo segmentTile) {

        for (TileElement item : infoTile.getElements()) {
            Segment segment = (Segment) item;
            long id = segment.getId();

            for (TileElement seg : segmentTile.getElements()) {
                NameSegments element = (NameSegments) seg;

                if (id == element.getSegmentId()) {
                    segment.setLevel(element.getCount());
                    break;
                }
            }
        }
    }
}
