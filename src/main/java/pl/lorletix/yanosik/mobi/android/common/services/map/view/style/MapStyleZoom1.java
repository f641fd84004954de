/*
 * Builds the style whose road widths come from RoadWidthUpdater.applyStyleForZoom with 10, writing
 * values into each style object that a MapStyleSet hook receives. Unlike the navigation and
 * overview styles, it turns icons and labels on, uses alpha 0.6, enables green, water and rail
 * areas, and fills every hook. The set of object layers depends on a stored preference, which is
 * read each time applyObjectStyle runs.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.graphics.RectF;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.AdvertPoiType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class MapStyleZoom1 extends MapStyleSet {
    @Override
    public void applyViewStyle(MapViewStyle viewStyle) {
        viewStyle.setStrokeWidth(4);
        viewStyle.setAlpha(0.6f);
        viewStyle.setIconsEnabled(true);
        viewStyle.setLabelsEnabled(true);
        // Both rectangles are centred on x 0 and share the top edge -1. The secondary one (8 by
        // 4.2) encloses the primary one (3 by 4).
        viewStyle.setPrimaryRect(new RectF(-1.5f, -1, 1.5f, 3.0f));
        viewStyle.setSecondaryRect(new RectF(-4f, -1, 4f, 3.2f));
    }

    @Override
    public void applyObjectStyle(ObjectLayers objectLayers) {
        objectLayers.addObject(3, BlockType.TRAFFIC);
        objectLayers.addObject(3, BlockType.POI);
        objectLayers.addObject(3, BlockType.DYNAMIC_POI);
        objectLayers.addObject(3, BlockType.POLYGONS);
        objectLayers.addObject(3, BlockType.CITY);
        // The preference is read on every call, so switching it changes the advert block only
        // after the object layers are rebuilt. Exactly one of the two advert block types is added.
        if (PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN)) {
            objectLayers.addObject(3, BlockType.POI_ADVERT_ORLEN);
        } else {
            objectLayers.addObject(3, BlockType.POI_ADVERT);
        }
        objectLayers.addObject(3, BlockType.NAMES_SEGMENTS);
        // CITY is added under both 3 and 4 here, which none of the other zoom styles do.
        objectLayers.addObject(4, BlockType.SEGMENTS);
        objectLayers.addObject(4, BlockType.CITY);
    }

    @Override
    public void applyNetworkFilter(NetworkFilter networkFilter) {
        networkFilter.addDefaultTypes();
        // Only this zoom style sets a default network size (0.8). The others keep whatever size
        // the filter already holds.
        networkFilter.setDefaultSize(0.8f);
    }

    @Override
    public void applyRoadStyles(RoadStyles roadStyles) {
        RoadWidthUpdater.applyStyleForZoom(roadStyles, 10);
        roadStyles.setDimensions(RoadType.NAVI_PATH, 0, 0, 18, 29);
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
        // These per-value scales are set after the blanket applyScale call: 1.0 for 10 and 11, and
        // 0.9 for 12 to 14.
        zoomWidths.setScale(10, 1.0f);
        zoomWidths.setScale(11, 1.0f);
        zoomWidths.setScale(12, 0.9f);
        zoomWidths.setScale(13, 0.9f);
        zoomWidths.setScale(14, 0.9f);
    }

    @Override
    public void applySegmentStyle(SegmentStyle segmentStyle) {
        segmentStyle.addAllSegmentTypes();
        // The default of 0.55 covers every segment type, and railway crossings are then set lower,
        // to 0.4.
        segmentStyle.setDefaultScale(0.55f);
        segmentStyle.setScale(AdvertPoiType.RAILWAY_CROSSING, 0.4f);
    }

    @Override
    public void applyRoadFilter(RoadFilter roadFilter) {
        // Only three road classes are admitted, while the other zoom styles call showAll. The
        // colour call with 3000 is far above its counterpart in those styles.
        roadFilter.addRoadClass(RoadType.MajorHighway);
        roadFilter.addRoadClass(RoadType.PrincipalHighway);
        roadFilter.addRoadClass(RoadType.OtherHighwayRoad);
        roadFilter.setTertiaryColor(3, 400);
        roadFilter.setColor(3, 300);
        roadFilter.setSecondaryColor(3, 3000);
    }

}
