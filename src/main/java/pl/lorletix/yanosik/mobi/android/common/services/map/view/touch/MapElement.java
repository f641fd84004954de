/*
 * Base type for a touchable map element, holding its layer type, its position and the zoom index
 * it was created at, with a description supplied by subclasses. createFromMapObject maps loader
 * model objects to the matching subclass.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.touch;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiAdvert;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public abstract class MapElement {

    protected BlockType type;

    protected Coordinates coordinates;

    /**
     * Zoom index at creation. ElementCache removes the element once this differs from the current
     * index.
     */
    protected int version;

    /**
     * Returns a PoiAdvertElement for a PoiAdvert whose flags are primary and a PoiElement for a
     * loader PoiElement. It returns null for anything else, including non-primary adverts. Only a
     * non-null result gets the zoom level stored as its version.
     */
    public static MapElement createFromMapObject(TileElement tileElement, int zoomLevel) {
        MapElement mapElement = null;
        if (tileElement instanceof PoiAdvert) {
            PoiAdvert poiAdvert = (PoiAdvert) tileElement;
            if (poiAdvert.getFlags().isPrimary()) {
                mapElement = new PoiAdvertElement(poiAdvert);
            }
        } else if (tileElement instanceof pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiElement) {
            mapElement = new PoiElement((pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiElement) tileElement);
        }
        if (mapElement != null) {
            mapElement.setVersion(zoomLevel);
        }
        return mapElement;
    }

    public BlockType getType() {
        return this.type;
    }

    public Coordinates getCoordinates() {
        return this.coordinates;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return this.version;
    }

    public abstract String getDescription();
}
