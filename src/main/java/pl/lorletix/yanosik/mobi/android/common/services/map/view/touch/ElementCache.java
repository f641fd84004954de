/*
 * Keeps a list of touchable map elements built from loaded tiles, so that a touch can be matched
 * to the nearest one. addElements turns elements of the three accepted layers into MapElements
 * stamped with the current zoom index. removeOutdated drops entries that left the projection's
 * bounding box or were stamped at another zoom. findNearest picks the closest entry inside a hit
 * polygon. All three share the list and work on it only while holding its lock.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.touch;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.BoundingBox;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;

public class ElementCache {

    private MapProjection projection;

    /**
     * Layers whose tiles addElements accepts; tiles of any other layer are ignored.
     */
    private List<BlockType> blockTypes;

    /**
     * Guarded by synchronizing on the list itself.
     */
    private List<MapElement> elements;

    public ElementCache(MapProjection mapView) {
        this.projection = mapView;
        this.blockTypes = new ArrayList();
        this.blockTypes.add(BlockType.POI_ADVERT);
        this.blockTypes.add(BlockType.POI_ADVERT_ORLEN);
        this.blockTypes.add(BlockType.POI);
        this.elements = new ArrayList();
    }

    public void addElements(TileInfo tile) {
        // Each element is stamped with the zoom index current at this moment. Elements that
        // createFromMapObject maps to null, such as non-primary adverts, are skipped. Adding the
        // same tile twice gives duplicate entries.
        if (isSupported(tile)) {
            int zoom = this.projection.getZoomManager().getZoomIndex();
            synchronized (this.elements) {
                for (TileElement element : tile.getElements()) {
                    MapElement mapElement = MapElement.createFromMapObject(element, zoom);
                    if (mapElement != null) {
                        this.elements.add(mapElement);
                    }
                }
            }
        }
    }

    private boolean isSupported(TileInfo tileInfo) {
        return this.blockTypes.contains(tileInfo.getLayer());
    }

    public void removeOutdated() {
        BoundingBox box = this.projection.getRouteState();
        int zoom = this.projection.getZoomManager().getZoomIndex();
        synchronized (this.elements) {
            // Walks backwards so that removing by index does not shift entries still to be
            // visited. An element is dropped when it lies outside the box or was stamped at
            // another zoom. One with null coordinates is kept.
            for (int i = this.elements.size() - 1; i >= 0; i--) {
                MapElement element = this.elements.get(i);
                Coordinates coords = element.getCoordinates();
                if (coords != null && (!box.contains(coords) || element.getVersion() != zoom)) {
                    this.elements.remove(i);
                }
            }
        }
        Log.d("block", "Elements size: " + this.elements.size());
    }

    /**
     * Returns null when area is null or no element lies inside it. Only a strictly smaller
     * distance replaces the best, so on a tie the element earliest in the list wins.
     */
    public MapElement findNearest(Coordinates position, Polygon area) {
        if (area != null) {
            synchronized (this.elements) {
                int nearestIndex = -1;
                double minDistance = Double.MAX_VALUE;
                int index = 0;
                for (MapElement element : this.elements) {
                    if (Polygon.isCoordinatesInPolygon(area, element.getCoordinates())) {
                        double distance = GeoUtils.distanceMetersCoords(position, element.getCoordinates());
                        if (distance < minDistance) {
                            nearestIndex = index;
                            minDistance = distance;
                        }
                    }
                    index++;
                }
                // nearestIndex stays -1 when nothing matched, and this check turns that into a
                // null result.
                if (nearestIndex >= 0 && nearestIndex < this.elements.size()) {
                    return this.elements.get(nearestIndex);
                }
            }
        }
        return null;
    }
}
