/*
 * Bundles one instance of each map style component and lets a subclass configure them. The
 * constructor builds all eight objects first and then calls the abstract apply hooks in a fixed
 * order: view, objects, roads, areas, scheme, network filter, segment, road filter. Each hook
 * therefore sees every component already constructed. The getters hand out those same instances
 * for the lifetime of the set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

public abstract class MapStyleSet {
    private MapViewStyle viewStyle;
    private ObjectLayers objectStyle;
    private RoadStyles roadStyles;
    private AreaStyle areaStyle;
    /**
     * Holds the ZoomWidths instance, which is exposed through getSchemeStyle.
     */
    private ZoomWidths schemeStyle;
    private NetworkFilter networkFilter;
    private SegmentStyle segmentStyle;
    private RoadFilter roadFilter;

    public MapStyleSet() {
        viewStyle = new MapViewStyle();
        objectStyle = new ObjectLayers();
        roadStyles = new RoadStyles();
        areaStyle = new AreaStyle();
        schemeStyle = new ZoomWidths();
        networkFilter = new NetworkFilter();
        segmentStyle = new SegmentStyle();
        roadFilter = new RoadFilter();

        // These hooks run inside the superclass constructor, before the subclass's own field
        // initializers and constructor body, so a subclass's apply methods cannot rely on its own
        // fields being set.
        applyViewStyle(viewStyle);
        applyObjectStyle(objectStyle);
        applyRoadStyles(roadStyles);
        applyAreaStyle(areaStyle);
        applySchemeStyle(schemeStyle);
        applyNetworkFilter(networkFilter);
        applySegmentStyle(segmentStyle);
        applyRoadFilter(roadFilter);
    }

    public abstract void applySchemeStyle(ZoomWidths styleScheme);

    public abstract void applyObjectStyle(ObjectLayers styleObjects);

    public abstract void applyViewStyle(MapViewStyle style);

    public abstract void applyRoadStyles(RoadStyles styles);

    public abstract void applyAreaStyle(AreaStyle style);

    public abstract void applyNetworkFilter(NetworkFilter filter);

    public abstract void applyRoadFilter(RoadFilter filter);

    public abstract void applySegmentStyle(SegmentStyle style);

    public MapViewStyle getViewStyle() {
        return this.viewStyle;
    }

    public ObjectLayers getObjectStyle() {
        return this.objectStyle;
    }

    public RoadStyles getRoadStyles() {
        return this.roadStyles;
    }

    public AreaStyle getAreaStyle() {
        return this.areaStyle;
    }

    public ZoomWidths getSchemeStyle() {
        return this.schemeStyle;
    }

    public NetworkFilter getNetworkFilter() {
        return this.networkFilter;
    }

    public SegmentStyle getSegmentStyle() {
        return this.segmentStyle;
    }

    public RoadFilter getRoadFilter() {
        return this.roadFilter;
    }
}
