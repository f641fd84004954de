/*
 * Builds the city-name layer for one tile block. Each city element whose rank falls in the
 * scheme's zoom range becomes a marker. Its width type and scale come from that rank, and its
 * colour is light in night mode and dark otherwise. The markers are sorted and placed in one
 * collision layer at the CITY z-index. That layer is the only element of the returned list, and it
 * is returned even when no city passed the rank check.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.CityElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label.WeightedPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.CollisionLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.Marker;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.MarkerList;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.RoadNameLabel;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.ZoomWidths;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render.MarkerColor;

public class CityObjectsProvider extends BaseObjectsProvider {

	public CityObjectsProvider(MapProjection view) {
		super(view);
	}

	@Override
	protected List<Mesh> createObjects(TileInfo block) {
		LinkedList<Mesh> glObjects = new LinkedList<Mesh>();

		MapProjection view = getView();
		ZoomWidths widths = getController().getSchemeStyle();

		MapMode mapMode = getController().getViewStyle().getMode();

		// The collision bias for city labels is fixed at zero, unlike the names layer, which takes
		// its bias from the road filter.
		int bias = 0;

		CollisionLayer layer = new CollisionLayer(view, mapMode, bias);
		layer.setZOrder(MapLayer.CITY.getZIndex());

		MarkerList markers = new MarkerList();
		MarkerColor darkTheme = MarkerColor.DARK;
		MarkerColor markerColor = mapMode == MapMode.NIGHT_MODE ? MarkerColor.LIGHT : darkTheme;

		for (TileElement element : block.getElements()) {

			// Every element is cast to CityElement, so the block must hold only city elements.
			// Null entries are skipped.
			CityElement city = (CityElement) element;
			if (city == null)
				continue;

			int rank = city.getRank();
			// A city whose rank is outside the current zoom range gets no marker.
			if (widths.isInZoomRange(rank)) {
				// The width looked up for the rank becomes the AnimatedLayer type of the marker.
				int type = widths.getWidth(rank);
				float scale = widths.getScale(rank);

				RoadNameLabel label = new RoadNameLabel(city.getName());

				Marker marker = new Marker();
				marker.viewport = new AnimatedLayer(type);
				marker.scale = scale;
				marker.theme = markerColor;
				// The label anchors at the city center with weight 0.
				marker.style = new WeightedPoint(city.getCenter(), 0);
				marker.label = label;
				marker.rank = rank;

				markers.add(marker);
			}
		}
		// Markers are sorted before they are handed to the layer, so the layer receives them in
		// MarkerList's sort order.
		markers.sort();

		layer.setMarkers(markers);
		glObjects.add(layer);

		return glObjects;
	}

}
