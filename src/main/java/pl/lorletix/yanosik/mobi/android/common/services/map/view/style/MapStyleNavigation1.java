/*
 * Supplies fixed settings for a navigation map style through the MapStyleSet hooks, and each hook
 * writes into the style object it receives. Strokes have width 2 and alpha 0, icons are off and
 * labels are on, and segment and city blocks are both added under 2. The area, network, segment
 * and road filter hooks are empty, so those objects keep whatever state they arrive with.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;

public class MapStyleNavigation1 extends MapStyleSet {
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
        // The third value falls from 7 to 1 across these four road types, and the second value is
        // 0 for each of them.
        roadStyles.setWidthAndOffset(RoadType.MajorHighway, 0,7);
        roadStyles.setWidthAndOffset(RoadType.PrincipalHighway,0, 6);
        roadStyles.setWidthAndOffset(RoadType.OtherHighwayRoad, 0,3);
        roadStyles.setWidthAndOffset(RoadType.ArterialRoad,0, 1);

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
