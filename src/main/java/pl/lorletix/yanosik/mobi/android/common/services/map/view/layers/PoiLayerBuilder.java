/*
 * Builds at most one marker mesh from a tile's points of interest. The current zoom level's
 * network filter supplies both the marker size and the allowed categories. Each element joins a
 * single PointMarkerLayer only if its category is allowed, the cell key of its location equals the
 * tile's version, and its marker type has a non-zero icon id.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.markers.PointMarkerLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.NetworkFilter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;

/**
 * Klasa odpowiedzialna za budowanie warstwy Poi na podstawie danych
 * z obiektu TileInfo. Dane poi sa renderowane za pomoca klasy PointMarkerLayer.
 *
 */
public class PoiLayerBuilder extends BaseObjectsProvider {

    public PoiLayerBuilder(MapProjection view) {
        super(view);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List<Mesh> createObjects(TileInfo tile) {

        MapProjection view = getView();
        NetworkFilter filter = view.getZoomManager().getCurrentLevel().getProjection().getNetworkFilter();
        float size = filter.getDefaultSize();

        PointMarkerLayer markers = new PointMarkerLayer(view, size);
        // ustawienie priorytetu renderowanej warstwy
        markers.setZOrder(MapLayer.POI.getZIndex());

        for (TileElement element : tile.getElements()) {
            // The cast is unchecked, so every element in the tile must be a PoiElement.
            PoiElement marker = (PoiElement) element;

            // The tests short-circuit in order, so the cell and icon checks run only for allowed
            // categories.
            if ( filter.getNetworkTypes().contains(marker.getPoiCategory()) &&
                    isSameLevel(marker, tile) &&
                    MarkerType.getIconId(MarkerType.fromNetworkType(marker.getPoiCategory())) != 0) {
                markers.addMarker(marker);
            }
        }

        List<Mesh> shapes = new LinkedList<>();

        // An empty marker layer is dropped, which gives an empty list rather than an empty mesh.
        if ( markers.countMarkers() > 0 ) {
            shapes.add(markers);
        }

        return shapes;
    }

    private boolean isSameLevel(PoiElement marker, TileInfo tile) {
        // Compares the cell key computed from the marker's x and y with the tile's version value.
        return TileMath.getCellKeyAt(marker.getLocation().getX(), marker.getLocation().getY()) == tile.getVersion();
    }
}
