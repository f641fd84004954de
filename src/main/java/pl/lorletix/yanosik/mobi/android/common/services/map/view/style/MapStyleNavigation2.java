/*
 * Supplies fixed settings for a navigation map style through the MapStyleSet hooks, and each hook
 * writes into the style object it receives. View settings, object layers, the NAVI_PATH dimensions
 * and the 1.0 scheme scale match MapStyleNavigation1, so the two differ only in road values. The
 * area, network, segment and road filter hooks are empty, so those objects keep whatever state
 * they arrive with.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;

public class MapStyleNavigation2 extends MapStyleSet {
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
        // Each third value is one higher than in MapStyleNavigation1 (8, 7, 4). ArterialRoad is
        // the exception: it rises by only 0.5, to 1.5.
        roadStyles.setWidthAndOffset(RoadType.MajorHighway, 0, 8);
        roadStyles.setWidthAndOffset(RoadType.PrincipalHighway, 0, 7);
        roadStyles.setWidthAndOffset(RoadType.OtherHighwayRoad, 0, 4);
        roadStyles.setWidthAndOffset(RoadType.ArterialRoad, 0, 1.5f);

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
