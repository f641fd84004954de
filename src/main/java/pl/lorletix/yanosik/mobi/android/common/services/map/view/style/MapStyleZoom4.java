/*
 * Builds the style whose road widths come from RoadWidthUpdater.applyStyleForZoom with 13, writing
 * fixed values into each style object that a MapStyleSet hook receives. The view rectangles,
 * alpha, area and scheme settings equal those of MapStyleZoom3. It adds NAMES_SEGMENTS under both
 * 3 and 4, and in the road filter it sets a width and colours under both 3 and 4. The advert block
 * depends on a preference read on each call.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.graphics.RectF;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.AdvertPoiType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class MapStyleZoom4 extends MapStyleSet {
    @Override
    public void applyViewStyle(MapViewStyle viewStyle) {
        viewStyle.setStrokeWidth(4);
        viewStyle.setAlpha(1);
        viewStyle.setIconsEnabled(true);
        viewStyle.setLabelsEnabled(true);
        viewStyle.setPrimaryRect(new RectF(-4, -1.2f, 4, 12));
        viewStyle.setSecondaryRect(new RectF(-11, -1.2f, 11, 14));
    }

    @Override
    public void applyObjectStyle(ObjectLayers objectLayers) {
        objectLayers.addObject(3, BlockType.TRAFFIC);
        objectLayers.addObject(3, BlockType.POI);
        objectLayers.addObject(3, BlockType.DYNAMIC_POI);
        objectLayers.addObject(3, BlockType.POLYGONS);
        // Exactly one of POI_ADVERT_ORLEN or POI_ADVERT is added. The choice is fixed until this
        // method runs again.
        if (PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN)) {
            objectLayers.addObject(3, BlockType.POI_ADVERT_ORLEN);
        } else {
            objectLayers.addObject(3, BlockType.POI_ADVERT);
        }
        objectLayers.addObject(3, BlockType.NAMES_SEGMENTS);
        objectLayers.addObject(4, BlockType.SEGMENTS);
        // This second NAMES_SEGMENTS entry pairs with the SEGMENTS entry under 4 just above it.
        // MapStyleZoom2 and MapStyleZoom3 have only the one under 3.
        objectLayers.addObject(4, BlockType.NAMES_SEGMENTS);
    }

    @Override
    public void applyRoadStyles(RoadStyles roadStyles) {
        RoadWidthUpdater.applyStyleForZoom(roadStyles, 13);
        // MapStyleZoom5 uses these same NAVI_PATH values (15, 21, 60, 97).
        roadStyles.setDimensions(RoadType.NAVI_PATH, 15, 21, 60, 97);
    }

    @Override
    public void applyAreaStyle(AreaStyle areaStyle) {
        areaStyle.setOpacity(3);
        areaStyle.enableArea(ObjectType.GREEN_AREA);
        areaStyle.enableArea(ObjectType.WATER_AREA);
        areaStyle.enableArea(ObjectType.RAIL_WAY);
    }

    @Override
    public void applySchemeStyle(ZoomWidths zoomWidths) {
        ZoomWidths.applyScale(zoomWidths, 1.0f);
        zoomWidths.setZoomRange(10, 14);
    }

    @Override
    public void applyNetworkFilter(NetworkFilter networkFilter) {
        networkFilter.addDefaultTypes();
    }

    @Override
    public void applySegmentStyle(SegmentStyle segmentStyle) {
        segmentStyle.addAllSegmentTypes();
        // Only railway crossings get an explicit scale (0.7). Every other segment type keeps the
        // SegmentStyle default, because no setDefaultScale call is made.
        segmentStyle.setScale(AdvertPoiType.RAILWAY_CROSSING, 0.7f);
    }

    @Override
    public void applyRoadFilter(RoadFilter roadFilter) {
        roadFilter.showAll();
        // This is the first zoom style to call setWidth on the road filter. The middle colour call
        // drops to 150 under 3 and to 50 under 4, while the tertiary (200) and secondary (800)
        // values are the same for both.
        roadFilter.setWidth(4, 6);
        roadFilter.setTertiaryColor(3, 200);
        roadFilter.setColor(3, 150);
        roadFilter.setSecondaryColor(3, 800);
        roadFilter.setTertiaryColor(4, 200);
        roadFilter.setColor(4, 50);
        roadFilter.setSecondaryColor(4, 800);

    }

}
