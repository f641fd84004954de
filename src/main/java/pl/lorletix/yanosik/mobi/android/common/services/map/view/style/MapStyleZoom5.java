/*
 * Builds the style whose road widths come from RoadWidthUpdater.applyStyleForZoom with 14, writing
 * fixed values into each style object that a MapStyleSet hook receives. Apart from that zoom
 * value, it matches MapStyleZoom4 except for three numbers: the railway crossing scale of 0.8, and
 * the road filter's setColor values of 100 under 3 and 25 under 4. The advert block is chosen from
 * a preference read on each applyObjectStyle call.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.graphics.RectF;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.AdvertPoiType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class MapStyleZoom5 extends MapStyleSet {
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
        // Exactly one of POI_ADVERT_ORLEN or POI_ADVERT is added. Changing the preference has no
        // effect until this method runs again.
        if (PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN)) {
            objectLayers.addObject(3, BlockType.POI_ADVERT_ORLEN);
        } else {
            objectLayers.addObject(3, BlockType.POI_ADVERT);
        }
        objectLayers.addObject(3, BlockType.NAMES_SEGMENTS);
        objectLayers.addObject(4, BlockType.SEGMENTS);
        objectLayers.addObject(4, BlockType.NAMES_SEGMENTS);
    }

    @Override
    public void applyRoadStyles(RoadStyles roadStyles) {
        RoadWidthUpdater.applyStyleForZoom(roadStyles, 14);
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
        // As in MapStyleZoom2 to MapStyleZoom4, setZoomRange(10, 14) follows the blanket scale of
        // 1.0. MapStyleZoom1 sets per-value scales instead.
        zoomWidths.setZoomRange(10, 14);
    }

    @Override
    public void applyNetworkFilter(NetworkFilter networkFilter) {
        networkFilter.addDefaultTypes();
    }

    @Override
    public void applySegmentStyle(SegmentStyle segmentStyle) {
        segmentStyle.addAllSegmentTypes();
        // This is the largest railway crossing scale among the zoom styles, which go 0.4, 0.5,
        // 0.6, 0.7 and then 0.8 here. Other types keep the SegmentStyle default.
        segmentStyle.setScale(AdvertPoiType.RAILWAY_CROSSING, 0.8f);
    }

    @Override
    public void applyRoadFilter(RoadFilter roadFilter) {
        roadFilter.showAll();
        // setWidth(4, 6) and the colour calls under 4 add a second set of values beside those
        // under 3. The setColor values 100 and 25 are the lowest of any zoom style.
        roadFilter.setWidth(4, 6);
        roadFilter.setTertiaryColor(3, 200);
        roadFilter.setColor(3, 100);
        roadFilter.setSecondaryColor(3, 800);
        roadFilter.setTertiaryColor(4, 200);
        roadFilter.setColor(4, 25);
        roadFilter.setSecondaryColor(4, 800);

    }

}
