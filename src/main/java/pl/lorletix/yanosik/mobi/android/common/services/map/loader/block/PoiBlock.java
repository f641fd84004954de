/*
 * Builds an in-memory POI tile for one grid cell from the POIs held in PoiManager, not from a map
 * file. buildData filters the shared PoiManager.pois list by distance from the best known
 * location, by the stationary and sensor setting, and by type. It keeps the POIs whose cell key
 * equals blockId. buildResult then wraps them in a MapTile, and its MetaFile copies the grid
 * fields from the request.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.block;

import java.util.ArrayList;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapTile;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.MetaFile;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;

public class PoiBlock extends Block {

    /**
     * The cell key this block collects POIs for; it is also stored as the version of the resulting
     * tile.
     */
    int blockId;

    public PoiBlock(MapRequest request, Integer id) {
        super(request);
        // The id is unboxed here, so a null id throws NullPointerException.
        this.blockId = id;

    }

    @Override
    public MapTile buildData() {
        ArrayList<TileElement> elements = new ArrayList<>();
        if (PoiManager.pois != null) {
            for (AbstractPoi poi : PoiManager.pois) {
                // Every entry is cast to Poi, so any other AbstractPoi subtype throws
                // ClassCastException, which BlockLoader catches as ERROR_LOADING. A stationary POI
                // passes only while the sensor source is enabled; non-stationary ones ignore that
                // setting.
                Poi myPoi = (Poi) poi;
                // Only nearby, non-advertisement POIs that fall into this block's cell
                if (LocationServiceControl.getBestLocation() != null && myPoi != null && GeoUtils.distanceMetersTo(LocationServiceControl.getBestLocation(), myPoi.getCoordinates()) <= 2000 && (!myPoi.isStationary() || AppRegistry.getSensorSource().isEnabled()) && !myPoi.getPoiType2().equals(PoiType.ADVERTISEMENT)) {
                    // The cell key comes from the POI's coordinates, so each POI matches exactly
                    // one PoiBlock id.
                    int key = TileMath.getCellKeyAt(myPoi.getCoordinates().getLatitude(), myPoi.getCoordinates().getLongitude());
                    if (key == blockId) {
                        elements.add(new PoiElement(myPoi));
                    }
                }
            }
            // When no POI matches, the method returns null rather than an empty tile, so
            // BlockLoader skips the listener for this id.
            if (elements.size() == 0) {
                return null;
            }
            return buildResult(elements);
        }
        // Also null when PoiManager has no list loaded.
        return null;
    }

    /**
     * Copies the elements into an array and tags the tile: layer POI, version blockId, and legend
     * set to the request type (DYNAMIC_POI when built via BlockFactory).
     */
    private MapTile buildResult(ArrayList<TileElement> elements) {
        MetaFile meta = buildMeta();
        MapTile tile = new MapTile();
        tile.setElements(elements.toArray(new TileElement[elements.size()]));
        tile.setSource(meta);
        tile.setLayer(BlockType.POI);
        tile.setVersion(blockId);
        tile.setLegend(getRequest().getType());
        return tile;
    }

    /**
     * Mirrors the grid setup in MapFile's constructor (layer as width, position as height, count
     * as depth), with the header set to the request type. Both coordinate offsets are fixed at 1
     * instead of being read from a file header.
     */
    private MetaFile buildMeta() {
        MetaFile meta = new MetaFile();
        meta.setHeader(getRequest().getType());
        meta.setGridHeight(getRequest().getPosition());
        meta.setGridDepth(getRequest().getCount());
        meta.setLatitudeOffset(1);
        meta.setLongitudeOffset(1);
        meta.setGridWidth(getRequest().getLayer());
        return meta;
    }
}
