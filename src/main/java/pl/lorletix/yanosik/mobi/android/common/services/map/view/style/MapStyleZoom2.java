/*
 * Builds the style whose road widths come from RoadWidthUpdater.applyStyleForZoom with 11, writing
 * fixed values into each style object that a MapStyleSet hook receives. Icons and labels are on
 * with alpha 0.8, green, water and rail areas are enabled, and every road class is shown. The
 * advert layer depends on a stored preference, which is read at each applyObjectStyle call.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.graphics.RectF;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.AdvertPoiType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class MapStyleZoom2 extends MapStyleSet {
    @Override
    public void applyViewStyle(MapViewStyle viewStyle) {
        viewStyle.setStrokeWidth(4);
        viewStyle.setAlpha(0.8f);
        viewStyle.setIconsEnabled(true);
        viewStyle.setLabelsEnabled(true);
        // These rectangles are larger than MapStyleZoom1's: the primary is 4 by 5.6 and the
        // secondary 11 by 6.1, both centred on x 0 with top -1.
        viewStyle.setPrimaryRect(new RectF(-2.0f, -1, 2.0f, 4.6f));
        viewStyle.setSecondaryRect(new RectF(-5.5f, -1, 5.5f, 5.1f));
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
        // No CITY block is added, unlike in MapStyleZoom1.
        objectLayers.addObject(4, BlockType.SEGMENTS);
    }

    @Override
    public void applyRoadStyles(RoadStyles roadStyles) {
        RoadWidthUpdater.applyStyleForZoom(roadStyles, 11);
        // NAVI_PATH gets non-zero first two values (5, 11) from this style onward. The navigation,
        // overview and MapStyleZoom1 styles pass 0, 0.
        roadStyles.setDimensions(RoadType.NAVI_PATH, 5, 11, 24, 39);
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
        // This range replaces the per-value setScale calls that MapStyleZoom1 makes after
        // applyScale.
        zoomWidths.setZoomRange(10, 14);
    }

    @Override
    public void applyNetworkFilter(NetworkFilter networkFilter) {
        // Unlike MapStyleZoom1, no default size is set, so the network filter keeps the size it
        // already holds.
        networkFilter.addDefaultTypes();
    }

    @Override
    public void applySegmentStyle(SegmentStyle segmentStyle) {
        segmentStyle.addAllSegmentTypes();
        // The default of 0.75 applies to all segment types. Railway crossings are then set to 0.5,
        // and gas stations and restaurants to 0.6.
        segmentStyle.setDefaultScale(0.75f);
        segmentStyle.setScale(AdvertPoiType.RAILWAY_CROSSING, 0.5f);
        segmentStyle.setScale(AdvertPoiType.GAS_STATION, 0.6f);
        segmentStyle.setScale(AdvertPoiType.RESTAURANT, 0.6f);
    }

    @Override
    public void applyRoadFilter(RoadFilter roadFilter) {
        // The colours used under 3 are 250, 250 and 800, down from 400, 300 and 3000 in
        // MapStyleZoom1.
        roadFilter.showAll();
        roadFilter.setTertiaryColor(3, 250);
        roadFilter.setColor(3, 250);
        roadFilter.setSecondaryColor(3, 800);
    }

}
