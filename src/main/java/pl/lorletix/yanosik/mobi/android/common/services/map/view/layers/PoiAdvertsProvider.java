/*
 * Builds POI advert meshes for one tile block. Each advert passes an ordered chain of checks: the
 * zoom-specific image rule, membership in the style's segment types, the icon cache, the advert
 * applier, and a cell-key match with the block. An advert flagged secondary goes to the label
 * layer, and any other advert goes to the sparse marker layer. Both layers share the POI_ADVERTS
 * z-index, and only layers that received something are returned.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiAdvert;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.overlay.advert.PoiAdvertApplier;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.overlay.advert.PoiIconCache;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.markers.LabelMarkerLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.markers.SparseMarkerLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.SegmentStyle;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

public class PoiAdvertsProvider extends BaseObjectsProvider {

	private PoiIconCache poiFilter;
	private PoiAdvertApplier advertFilter;
	
	public PoiAdvertsProvider(MapProjection view) {
		super(view);
		
		this.poiFilter = new PoiIconCache();
		this.advertFilter = new PoiAdvertApplier();
	}

	@Override
	public List<Mesh> createObjects(TileInfo block) {
		MapProjection view = getView();
		
		// The style is read from the zoom manager at call time, not from the set captured in
		// attachView.
		SegmentStyle segmentStyle = view.getZoomManager().getCurrentLevel().getProjection().getSegmentStyle();
		
		SparseMarkerLayer sparseLayer = new SparseMarkerLayer(view);
		sparseLayer.setZOrder(MapLayer.POI_ADVERTS.getZIndex());

		LabelMarkerLayer labelLayer = new LabelMarkerLayer(view);
		labelLayer.setZOrder(MapLayer.POI_ADVERTS.getZIndex());
		
		ZoomLevel2 zoomLevel = view.getZoomManager().getCurrentLevel().getZoom();

		for(TileElement element : block.getElements()) {
			PoiAdvert element2 = (PoiAdvert) element;
			if(element2 == null)
				continue;

			// At zoom 8 and 9 only adverts with image id 127 are shown
			if (zoomLevel == ZoomLevel2.ZOOM_8 || zoomLevel == ZoomLevel2.ZOOM_9)
				if(element2.getImageId() != 127)
					continue;

			// The checks run in this order, and each later check runs only for adverts that passed
			// the earlier ones.
			if (!segmentStyle.getSegmentTypes().contains(element2.getType()))
				continue;

			if (!poiFilter.applyIcon(element2))
				continue;

			if(!advertFilter.applyAdvert(element2))
				continue;

			// An advert is kept only when the cell key of its coordinates equals the block's
			// version value.
			if(!matchesScope(element2, block))
				continue;

			boolean isLabel = element2.getFlags().isSecondary();

			float poiScale = segmentStyle.getScale(element2.getType());

			if(isLabel) {
				// The scale is set on the target layer right before each advert is added to it.
				labelLayer.setUserScale(poiScale);
				labelLayer.addLabel(element2);
			} else {
				sparseLayer.setUserScale(poiScale);
				sparseLayer.addSparseMarker(element2);
			}
		}
		
		List<Mesh> glObjects = new LinkedList<Mesh>();
		
		// An empty layer is left out, so the list can be empty but is never null.
		if(sparseLayer.countMarkers() > 0)
			glObjects.add(sparseLayer);
		if(labelLayer.countLabels() > 0)
			glObjects.add(labelLayer);

		return glObjects;
	}
	
	private boolean matchesScope(PoiAdvert element, TileInfo block) {
		return TileMath.getCellKeyAt(
				element.getPoint().getLatitude(),
				element.getPoint().getLongitude()) == block.getVersion();
	}


}
