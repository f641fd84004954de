/*
 * Builds road meshes for one tile from its Segment elements and skips other element types. Each
 * segment's road type selects a BorderStyle. Depending on which of its outline, shadow, glow and
 * halo flags are set, createObjects makes up to four RouteSegment copies and files them into the
 * lines, fills, borders and highlights buckets of an OutlinedSegmentBuckets. collectLayers then
 * emits one mesh per non-empty bucket, with z-orders derived from the tile's count, after which
 * the bucket maps are cleared.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import android.graphics.Color;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.ConnectorOverlay;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.RoadOverlay;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.RouteLineLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.RouteOutline;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.BorderStyle;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.RoadStyles;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

/**
 * Klasa budująca warstwe dla segmentów zebranych w grupy.
 *
 */
public class OutlinedSegmentLayerBuilder extends BaseObjectsProvider {

    public OutlinedSegmentLayerBuilder(MapProjection view) {
        super(view);
    }

    /**
     * Przekształcenie parametrów danych geografogicznych do postaci warstw zrozumiałych
     * dla podsystemu rendereingu.
     *
     * @param tile dane kafla mapy.
     * @return Lista warstw.
     *
     */
    @Override
    public List<Mesh> createObjects(TileInfo tile) {

        // The base alpha serves as both the id and the bucket key for glow and halo copies, so
        // borders and highlights each end up with at most one bucket.
        int semiTransparent = getController().getRoadStyles().getBaseAlpha();

        OutlinedSegmentBuckets groups = new OutlinedSegmentBuckets(this);

        for (TileElement shape : tile.getElements()) {

            if ( !(shape instanceof Segment) ) {
                continue;
            }

            Segment segment = (Segment) shape;

            RoadType type = segment.getFlags().getType();

            BorderStyle settings = getController().getRoadStyles().getStyle(type);

            // A segment with neither outline nor shadow is skipped entirely, so its glow and halo
            // flags are never consulted.
            if ( !settings.isOutlineVisible() && !settings.isShadowVisible() ) {
                continue;
            }

            // Width and level both come from the segment's own type when it is non-zero; only a
            // zero type falls back to the style's line colour and outline colour respectively.
            int width = resolveOuterWidth(segment, settings);
            int level = resolveInnerWidth(segment, settings);

            if ( settings.isOutlineVisible() ) {

                RouteSegment blur = new RouteSegment();
                blur.setSegmentId(width);
                blur.setLevel(level);
                blur.setWeight(settings.getOutlineWidth());
                blur.setPoints(segment.getSegments());
                // Lines and fills are keyed by width, so segments of equal width share one mesh.
                groups.lines.add(width, blur);
            }

            if ( settings.isShadowVisible() ) {

                RouteSegment road = new RouteSegment();
                road.setSegmentId(width);
                road.setLevel(level);
                road.setWeight(settings.getShadowWidth());
                road.setOrder(settings.getShadowLaneCount());
                road.setPoints(segment.getSegments());

                groups.fills.add(width, road);
            }

            if ( settings.isGlowVisible() ) {

                RouteSegment blur = new RouteSegment();
                blur.setSegmentId(semiTransparent);
                blur.setLevel(semiTransparent);
                blur.setWeight(settings.getGlowWidth());
                blur.setPoints(segment.getSegments());

                groups.borders.add(semiTransparent, blur);
            }

            if ( settings.isHaloVisible() ) {

                RouteSegment halo = new RouteSegment();
                halo.setSegmentId(semiTransparent);
                halo.setLevel(semiTransparent);
                halo.setWeight(settings.getHaloWidth());
                halo.setOrder(settings.getShadowLaneCount());
                halo.setPoints(segment.getSegments());

                groups.highlights.add(semiTransparent, halo);
            }
        }

        List<Mesh> shapes = collectLayers(groups, tile.getCount());

        // Clearing only drops the map entries; the lists already handed to the meshes keep their
        // segments.
        clearBuckets(groups);

        return shapes;
    }

    private void clearBuckets(OutlinedSegmentBuckets groups) {

        groups.lines.clear();
        groups.fills.clear();
        groups.borders.clear();
        groups.highlights.clear();
    }

    private int resolveOuterWidth(Segment segment, BorderStyle props) {

        int type = segment.getType();
        // For example, a type of 5 yields 5, and a type of 0 yields the style's line colour.
        return type == 0 ? props.getLineColor() : type;
    }

    private int resolveInnerWidth(Segment segment, BorderStyle props) {

        int type = segment.getType();
        return type == 0 ? props.getOutlineColor() : type;
    }

    private List<Mesh> collectLayers(OutlinedSegmentBuckets groups, int count) {

        MapProjection view = getView();

        List<Mesh> shapes = new LinkedList<>();

        // Worked example, with S as the SEGMENTS z-index: count 0 gives offset 20 and a base of
        // S+30, and count 3 gives 8-6=2 and a base of S+12.
        int c = offsetForLevel(count);
        int level = MapLayer.SEGMENTS.getZIndex() + 10;
        int angle = level + c;

        MapMode currentMode = getController().getViewStyle().getMode();

        for (List<RouteSegment> segments : groups.highlights) {

            if (segments.size() == 0) {
                continue;
            }

            // Each highlight bucket yields two gray layers: a RoadOverlay ten steps below the base
            // and a ConnectorOverlay one step under it.
            Mesh highlightLayer = new RoadOverlay(segments, view, Color.GRAY);
            highlightLayer.setZOrder(angle - 10);
            shapes.add(highlightLayer);

            // ustawienie priorytetu
            Mesh jointLayer = new ConnectorOverlay(segments, view, Color.GRAY);
            jointLayer.setZOrder(angle - 11);

            shapes.add(jointLayer);
        }

        for (List<RouteSegment> segments : groups.borders) {

            if (segments.size() == 0) {
                continue;
            }

            // Glow lines share the highlight z-order, ten below the base.
            Mesh layer = new RouteLineLayer(segments, view, currentMode);
            layer.setZOrder(angle - 10);

            shapes.add(layer);
        }

        for (List<RouteSegment> segments : groups.lines) {

            if (segments.size() == 0) {
                continue;
            }

            Mesh layer = new RouteLineLayer(segments, view, currentMode);
            // Outlines sit exactly at the base z.
            layer.setZOrder(angle);
            shapes.add(layer);
        }

        for (List<RouteSegment> segments : groups.fills) {

            if (segments.size() == 0) {
                continue;
            }

            // Every segment in a fills bucket was given its bucket key as its id, so the first
            // one's id stands for the whole bucket.
            int width = segments.get(0).getSegmentId();
            int z = angle + outlineOffset(count, width);

            Mesh layer = new RouteOutline(segments, view, currentMode);
            layer.setZOrder(z);

            shapes.add(layer);
        }

        return shapes;
    }

    private int offsetForLevel(int level) {
        // Count 0 is a special case; otherwise the offset drops by two per step and turns negative
        // from count 5 on.
        return level == 0 ? 20 : 8 - level * 2;
    }

    private int outlineOffset(int value, int pathId) {
        // Only a count of 3 with a width equal to either default road constant lowers the fill by
        // one; for example, a base of S+12 becomes S+11.
        return value == 3 && (pathId == RoadStyles.DEFAULT_ROAD_FILL || pathId == RoadStyles.DEFAULT_ROAD_OUTLINE)
                ? -1 : 0;
    }
}
