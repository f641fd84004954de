/*
 * Configures the map for the traffic mode, writing its settings into the style objects passed to
 * each apply method. It adds traffic, point, polygon and city blocks under 3, with the same
 * optional advert block as the navigation style, but it adds nothing under 4. Roads get fixed
 * widths narrower than in the highway style, and width scaling stays at 1.0. Network points use a
 * default size of 0.75 after the usual four removals.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.util.features.Feature;
import pl.lorletix.yanosik.mobi.android.common.util.features.FeatureChecker;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.AdvertPoiType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class TrafficMapStyle extends MapStyleSet
{
    /**
     * Apply view style 
     */
    @Override
    public void applyViewStyle(MapViewStyle viewStyle)
    {
        viewStyle.setStrokeWidth(3);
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

        // The flag is checked on every call, so whether POI_ADVERT_ORLEN is added depends on the
        // feature state at the time the style is applied.
        if (FeatureChecker.isEnabled(Feature.USER_ORLEN))
        {
            objectLayers.addObject(3, BlockType.POI_ADVERT_ORLEN);
        }
    }
    
    /**
     * Apply road styles to map
     */
    @Override
    public void applyRoadStyles(RoadStyles roadStyles)
    {
        // The widths are 3.0 for the highway classes, 2.0 for arterial roads and 1.5 for
        // collector, connector and roundabout roads. These are the same steps as the highway style
        // except for the top two.
        roadStyles.setWidthAndOffset(RoadType.MajorHighway, 0, 3.0f);
        roadStyles.setWidthAndOffset(RoadType.PrincipalHighway, 0, 3.0f);
        roadStyles.setWidthAndOffset(RoadType.OtherHighwayRoad, 0, 3.0f);
        roadStyles.setWidthAndOffset(RoadType.ArterialRoad, 0, 2.0f);
        roadStyles.setWidthAndOffset(RoadType.CollectorRoad, 0, 1.5f);
        roadStyles.setWidthAndOffset(RoadType.MajorHighwayConnector, 0, 1.5f);
        roadStyles.setWidthAndOffset(RoadType.Roundabout, 0, 1.5f);
        // Unlike the highway style, NAVI_PATH gets only its four dimension values here, with no
        // separate setWidth call.
        roadStyles.setDimensions(RoadType.NAVI_PATH, 0.0f, 0.0f, 12.0f, 19.0f);
    }
    
    @Override
    public void applyAreaStyle(AreaStyle areaStyle)
    {
        areaStyle.setOpacity(3);
        areaStyle.enableArea(ObjectType.GREEN_AREA);
        areaStyle.enableArea(ObjectType.WATER_AREA);
    }
    
    @Override
    public void applySchemeStyle(ZoomWidths zoomWidths)
    {
        // Only the uniform factor is applied, so no zoom level gets the per-level overrides that
        // the navigation style sets.
        ZoomWidths.applyScale(zoomWidths, 1.0f);
    }

    /** 
     * Apply network filters for traffic map style
     */
    @Override
    public void applyNetworkFilter(NetworkFilter networkFilter)
    {
        // The default type set is loaded and four types are removed. A default size of 0.75 is
        // then set, a call neither of the other two styles makes.
        networkFilter.addDefaultTypes();
        networkFilter.removeType(PoiType.FREQUENTLY_NOTIFIED_POLICE);
        networkFilter.removeType(PoiType.RAILWAY_CROSSING_TURNPIKE);
        networkFilter.removeType(PoiType.RAILWAY_CROSSING_NOTURNPIKE);
        networkFilter.removeType(PoiType.ADVERTISEMENT);
        networkFilter.setDefaultSize(0.75f);
    }

    @Override
    public void applyRoadFilter(RoadFilter roadFilter)
    {
    
    }
    
    @Override
    public void applySegmentStyle(SegmentStyle segmentStyle)
    {
        segmentStyle.addSegmentType(AdvertPoiType.GAS_STATION);
        // The default scale of 0.55 covers every segment type, and GAS_STATION is raised to 0.6,
        // matching the navigation style.
        segmentStyle.setDefaultScale(0.55f);
        segmentStyle.setScale(AdvertPoiType.GAS_STATION, 0.6f);
    }
}
