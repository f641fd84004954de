/*
 * Configures the map for the navigation mode by writing into the style objects the caller passes
 * to each apply method. It adds the same blocks under 3 as the traffic style, plus segment and
 * city blocks under 4. Road widths come from the RoadWidthUpdater preset for zoom 9 rather than
 * from fixed values. Width scaling is narrowed at zoom levels 10 to 14, and point filtering
 * matches the highway and traffic styles.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.util.features.Feature;
import pl.lorletix.yanosik.mobi.android.common.util.features.FeatureChecker;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.AdvertPoiType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class NavigationMapStyle extends MapStyleSet
{
    /**
     * Apply view style 
     */
    @Override
    public void applyViewStyle(MapViewStyle viewStyle)
    {
        viewStyle.setStrokeWidth(4);
        viewStyle.setAlpha(0.0f);
        viewStyle.setIconsEnabled(false);
        viewStyle.setLabelsEnabled(true);
    }

    /**
     * Apply object style to map
     */
    @Override
    public void applyObjectStyle(ObjectLayers objectLayers)
    {
        objectLayers.addObject(3, BlockType.TRAFFIC);
        objectLayers.addObject(3, BlockType.POI);
        objectLayers.addObject(3, BlockType.DYNAMIC_POI);
        objectLayers.addObject(3, BlockType.POLYGONS);
        objectLayers.addObject(3, BlockType.CITY);

        // The feature flag is read each time this method runs, so the advert block is added only
        // when USER_ORLEN is enabled at that moment.
        if (FeatureChecker.isEnabled(Feature.USER_ORLEN))
        {
            objectLayers.addObject(3, BlockType.POI_ADVERT_ORLEN);
        }

        // CITY is added under both 3 and 4, so it appears twice in the calls made here.
        objectLayers.addObject(4, BlockType.SEGMENTS);
        objectLayers.addObject(4, BlockType.CITY);
    }

    /**
     * Apply road styles to map
     */
    @Override
    public void applyRoadStyles(RoadStyles roadStyles)
    {
        // Widths come from the zoom 9 preset. The NAVI_PATH dimensions are written after it, so
        // they are the last values set for that type in this method.
        RoadWidthUpdater.applyStyleForZoom(roadStyles, 9);
        roadStyles.setDimensions(RoadType.NAVI_PATH, 0.0f, 0.0f, 12.0f, 19.0f);
    }
    
    @Override
    public void applyAreaStyle(AreaStyle areaStyle)
    {
        areaStyle.setOpacity(3);
        // Only green and water areas are enabled, with the same opacity argument of 3 that the
        // other two styles use.
        areaStyle.enableArea(ObjectType.GREEN_AREA);
        areaStyle.enableArea(ObjectType.WATER_AREA);
    }

    @Override
    public void applyRoadFilter(RoadFilter roadFilter)
    {

    }

    @Override
    public void applySegmentStyle(SegmentStyle segmentStyle)
    {
        segmentStyle.addSegmentType(AdvertPoiType.GAS_STATION);
        // Every segment type is scaled by 0.55 by default. GAS_STATION, the one type added, is
        // then set to 0.6.
        segmentStyle.setDefaultScale(0.55f);
        segmentStyle.setScale(AdvertPoiType.GAS_STATION, 0.6f);
    }

    @Override
    public void applySchemeStyle(ZoomWidths zoomWidths)
    {
        ZoomWidths.applyScale(zoomWidths, 1.0f);
        // The uniform 1.0 pass runs first and the per-level values follow it. Zoom 10 and 11
        // therefore end at 0.9, zoom 12 to 14 end at 0.8, and other levels keep whatever
        // applyScale left.
        zoomWidths.setScale(10, 0.9f);
        zoomWidths.setScale(11, 0.9f);

        zoomWidths.setScale(12, 0.8f);
        zoomWidths.setScale(13, 0.8f);
        zoomWidths.setScale(14, 0.8f);
    }

    @Override
    public void applyNetworkFilter(NetworkFilter networkFilter)
    {
        // Defaults are loaded first and then four types are taken out. This is the same set the
        // highway and traffic styles remove.
        networkFilter.addDefaultTypes();
        networkFilter.removeType(PoiType.FREQUENTLY_NOTIFIED_POLICE);
        networkFilter.removeType(PoiType.RAILWAY_CROSSING_TURNPIKE);
        networkFilter.removeType(PoiType.RAILWAY_CROSSING_NOTURNPIKE);
        networkFilter.removeType(PoiType.ADVERTISEMENT);
    }
}
