/*
 * Configures the map for the highway mode. Each apply method receives a style object from the
 * caller and writes this mode's settings into it. Only segment and city blocks are added under 3,
 * and the three highway road classes get the widest fixed width of 5.5. Width scaling uses a
 * factor of 1.2, and the point filter starts from the defaults minus four types. The segment style
 * and the road filter are left as they were passed in.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class HighwayMapStyle extends MapStyleSet
{
    /**
     * Apply view style 
     */
    @Override
    public void applyViewStyle(MapViewStyle viewStyle)
    {
        viewStyle.setStrokeWidth(3);
        // Icons are switched off and labels on, the same view flags the navigation and traffic
        // styles set; only the stroke width differs between the three styles.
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
        objectLayers.addObject(3, BlockType.SEGMENTS);
        objectLayers.addObject(3, BlockType.CITY);
    }
    
    /**
     * Apply road styles to map
     */
    @Override
    public void applyRoadStyles(RoadStyles roadStyles)
    {
        // The width steps are 5.5 for the three highway classes, 4.0 for arterial roads and 1.5
        // for collector, connector and roundabout roads, each with 0 as the second argument. Road
        // types not listed keep whatever RoadStyles already held.
        roadStyles.setWidthAndOffset(RoadType.MajorHighway, 0, 5.5f);
        roadStyles.setWidthAndOffset(RoadType.PrincipalHighway, 0, 5.5f);
        roadStyles.setWidthAndOffset(RoadType.OtherHighwayRoad, 0, 5.5f);
        roadStyles.setWidthAndOffset(RoadType.ArterialRoad, 0, 4.0f);
        roadStyles.setWidthAndOffset(RoadType.CollectorRoad, 0, 1.5f);
        roadStyles.setWidthAndOffset(RoadType.MajorHighwayConnector, 0, 1.5f);
        roadStyles.setWidthAndOffset(RoadType.Roundabout, 0, 1.5f);
        // NAVI_PATH gets a width of 4.0 here and then four dimension values on the next line. The
        // traffic style sets only the dimensions for this type.
        roadStyles.setWidth(RoadType.NAVI_PATH, 4.0f);
        roadStyles.setDimensions(RoadType.NAVI_PATH, 0.0f, 0.0f, 12.0f, 19.0f);
    }
    
    @Override
    public void applyAreaStyle(AreaStyle areaStyle)
    {
        areaStyle.setOpacity(3);
    }
    
    @Override
    public void applySegmentStyle(SegmentStyle segmentStyle)
    {
    }
    
    @Override
    public void applySchemeStyle(ZoomWidths zoomWidths)
    {
        // The factor of 1.2 is larger than the 1.0 that the navigation and traffic styles pass to
        // the same call.
        ZoomWidths.applyScale(zoomWidths, 1.2f);
    }
    
    @Override
    public void applyNetworkFilter(NetworkFilter networkFilter)
    {
        // The default types are loaded first and then narrowed by four removals, so the removals
        // act on the full default set.
        networkFilter.addDefaultTypes();
        networkFilter.removeType(PoiType.FREQUENTLY_NOTIFIED_POLICE);
        networkFilter.removeType(PoiType.RAILWAY_CROSSING_TURNPIKE);
        networkFilter.removeType(PoiType.RAILWAY_CROSSING_NOTURNPIKE);
        networkFilter.removeType(PoiType.ADVERTISEMENT);
    }
    
    @Override
    public void applyRoadFilter(RoadFilter roadFilter)
    {
    }
}
