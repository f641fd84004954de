/*
 * Supplies fixed settings for a navigation map style through the MapStyleSet hooks, and each hook
 * writes into the style object it receives. Stroke width 2, alpha 0, icons off, labels on, segment
 * and city blocks under 2, and NAVI_PATH at 0, 0, 12, 19 all match the other navigation styles.
 * The area, network, segment and road filter hooks are empty, so those objects keep whatever state
 * they arrive with.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;

public class MapStyleNavigation3 extends MapStyleSet {
    @Override
    public void applyViewStyle(MapViewStyle viewStyle) {
        viewStyle.setStrokeWidth(2);
        viewStyle.setAlpha(0);
        viewStyle.setIconsEnabled(false);
        viewStyle.setLabelsEnabled(true);
    }

    @Override
    public void applyObjectStyle(ObjectLayers objectLayers) {
        objectLayers.addObject(2, BlockType.SEGMENTS);
        objectLayers.addObject(2, BlockType.CITY);

    }

    @Override
    public void applyRoadStyles(RoadStyles roadStyles) {
        // The third values 9, 8, 5 and 2 step up again from MapStyleNavigation2. Each highway type
        // rises by one, and ArterialRoad rises by 0.5.
        roadStyles.setWidthAndOffset(RoadType.MajorHighway, 0, 9);
        roadStyles.setWidthAndOffset(RoadType.PrincipalHighway, 0, 8);
        roadStyles.setWidthAndOffset(RoadType.OtherHighwayRoad, 0, 5);
        roadStyles.setWidthAndOffset(RoadType.ArterialRoad, 0, 2);

        roadStyles.setDimensions(RoadType.NAVI_PATH, 0, 0, 12, 19);
    }

    @Override
    public void applyAreaStyle(AreaStyle areaStyle) {

    }

    @Override
    public void applySchemeStyle(ZoomWidths zoomWidths) {
        ZoomWidths.applyScale(zoomWidths, 1.0f);
    }

    @Override
    public void applyNetworkFilter(NetworkFilter networkFilter) {

    }

    @Override
    public void applySegmentStyle(SegmentStyle segmentStyle) {

    }

    @Override
    public void applyRoadFilter(RoadFilter roadFilter) {

    }

}
