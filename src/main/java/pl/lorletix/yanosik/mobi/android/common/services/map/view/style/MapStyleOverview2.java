/*
 * Supplies a sparse overview style through the MapStyleSet hooks: stroke width 1, alpha 0, icons
 * and labels off, and only segment and city blocks, both added under 1. The view, object and
 * NAVI_PATH settings match MapStyleOverview1. The area, network, segment and road filter hooks are
 * empty, so those objects keep whatever state they arrive with.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;

public class MapStyleOverview2 extends MapStyleSet {
    @Override
    public void applyViewStyle(MapViewStyle viewStyle) {
        viewStyle.setStrokeWidth(1);
        viewStyle.setAlpha(0);
        viewStyle.setIconsEnabled(false);
        viewStyle.setLabelsEnabled(false);
    }

    @Override
    public void applyObjectStyle(ObjectLayers objectLayers) {
        objectLayers.addObject(1, BlockType.SEGMENTS);
        objectLayers.addObject(1, BlockType.CITY);
    }

    @Override
    public void applyRoadStyles(RoadStyles roadStyles) {
        // These widths are exactly double those in MapStyleOverview1 (3, 2.5 and 1.5 become 6, 5
        // and 3). ArterialRoad again gets no width.
        roadStyles.setWidth(RoadType.MajorHighway, 6);
        roadStyles.setWidth(RoadType.PrincipalHighway, 5f);
        roadStyles.setWidth(RoadType.OtherHighwayRoad, 3f);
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
