/*
 * Builds the style whose road widths come from RoadWidthUpdater.applyStyleForZoom with 12, writing
 * fixed values into each style object that a MapStyleSet hook receives. Icons and labels are on at
 * full alpha, green, water and rail areas are enabled, and every road class is shown with colours
 * 200, 200 and 800 under 3. Object layers match MapStyleZoom2, with the advert block chosen by a
 * preference read on each call.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.graphics.RectF;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.AdvertPoiType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class MapStyleZoom3 extends MapStyleSet {
    @Override
    public void applyViewStyle(MapViewStyle viewStyle) {
        viewStyle.setStrokeWidth(4);
        viewStyle.setAlpha(1);
        viewStyle.setIconsEnabled(true);
        viewStyle.setLabelsEnabled(true);
        // The primary rectangle is 8 by 13.2 and the secondary 22 by 15.2, both centred on x 0
        // with top -1.2. MapStyleZoom4 and MapStyleZoom5 reuse these exact rectangles.
        viewStyle.setPrimaryRect(new RectF(-4, -1.2f, 4, 12));
        viewStyle.setSecondaryRect(new RectF(-11, -1.2f, 11, 14));
    }

    @Override
    public void applyObjectStyle(ObjectLayers objectLayers) {
        objectLayers.addObject(3, BlockType.TRAFFIC);
        objectLayers.addObject(3, BlockType.POI);
        objectLayers.addObject(3, BlockType.DYNAMIC_POI);
        objectLayers.addObject(3, BlockType.POLYGONS);
        if (PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN)) {
            objectLayers.addObject(3, BlockType.POI_ADVERT_ORLEN);
        } else {
            objectLayers.addObject(3, BlockType.POI_ADVERT);
        }
        objectLayers.addObject(3, BlockType.NAMES_SEGMENTS);
        objectLayers.addObject(4, BlockType.SEGMENTS);
    }

    @Override
    public void applyRoadStyles(RoadStyles roadStyles) {
        RoadWidthUpdater.applyStyleForZoom(roadStyles, 12);
        // The NAVI_PATH values grow to 10, 16, 40, 65, up from MapStyleZoom2's 5, 11, 24, 39.
        roadStyles.setDimensions(RoadType.NAVI_PATH, 10, 16, 40, 65);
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
        // There is no setDefaultScale call, so segment types not named here keep the default that
        // SegmentStyle already has. Only the three named types get scales, of 0.6 and 0.8.
        segmentStyle.addAllSegmentTypes();
        segmentStyle.setScale(AdvertPoiType.RAILWAY_CROSSING, 0.6f);
        segmentStyle.setScale(AdvertPoiType.GAS_STATION, 0.8f);
        segmentStyle.setScale(AdvertPoiType.RESTAURANT, 0.8f);
    }

    @Override
    public void applyRoadFilter(RoadFilter roadFilter) {
        roadFilter.showAll();
        roadFilter.setTertiaryColor(3, 200);
        roadFilter.setColor(3, 200);
        roadFilter.setSecondaryColor(3, 800);
    }

}
