/*
 * Builds road meshes for one tile from its Segment elements and ignores other element types. Each
 * segment's BorderStyle decides which of four RouteSegment copies are made and filed into the
 * lines, fills, borders and highlights maps of a PlainSegmentBuckets. collectLayers then turns
 * each non-empty bucket into one mesh whose z-order depends on the tile's count, and the maps are
 * cleared afterwards. A single resolved width serves as id, level and bucket key for outline and
 * fill copies.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.RouteLineLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.RouteOutline;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.BorderStyle;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

/**
 * Klasa budująca warstwe dla segmentów zebranych w grupy.
 *
 */
public class PlainSegmentLayerBuilder extends BaseObjectsProvider {

    public PlainSegmentLayerBuilder(MapProjection view) {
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

        // This one value is both id and key for glow and halo copies, so those maps hold at most
        // one bucket each.
        int semiTransparent = getController().getRoadStyles().getBaseAlpha();

        PlainSegmentBuckets groups = new PlainSegmentBuckets(this);

        for (TileElement shape : tile.getElements()) {

            if ( !(shape instanceof Segment) ) {
                continue;
            }

            Segment segment = (Segment) shape;

            RoadType type = segment.getFlags().getType();

            BorderStyle settings = getController().getRoadStyles().getStyle(type);

            // Without outline or shadow the segment yields nothing, even if glow or halo are set.
            if ( !settings.isOutlineVisible() && !settings.isShadowVisible() ) {
                continue;
            }

            // A non-zero segment type wins: type 7 gives 7 for id, level and key, while type 0
            // takes the style's line colour.
            int width = resolveWidth(segment, settings);

            if ( settings.isOutlineVisible() ) {

                RouteSegment blur = new RouteSegment();
                blur.setSegmentId(width);
                blur.setLevel(width);
                blur.setWeight(settings.getOutlineWidth());
                blur.setPoints(segment.getSegments());
                // Keying by width merges all segments of equal width into one line mesh.
                groups.lines.add(width, blur);
            }

            if ( settings.isShadowVisible() ) {

                RouteSegment road = new RouteSegment();
                road.setSegmentId(width);
                road.setLevel(width);
                road.setWeight(settings.getShadowWidth());
                road.setOrder(settings.getShadowLaneCount());
                road.setPoints(segment.getSegments());

                // Fill copies carry the shadow lane count as their order, and the halo copy below
                // reuses that same count.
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

        // The tile's count drives every z-order computed in collectLayers.
        List<Mesh> shapes = collectLayers(groups, tile.getCount());

        // Clearing removes only the map entries; the lists passed into the meshes are left intact.
        clearBuckets(groups);

        return shapes;
    }

    /**
     * Czyszczenie kolekcji segmentów.
     * @param groups klasa przechowujaca segmenty.
     */
    private void clearBuckets(PlainSegmentBuckets groups) {

        groups.lines.clear();
        groups.fills.clear();
        groups.borders.clear();
        groups.highlights.clear();
    }


    /**
     * Wartosc segmentu lub, gdy rowna 0, domyslna wartosc ze stylu.
     *
     * @param segment obiektu polygonu.
     * @param props styl.
     * @return wartosc segmentu.
     */
    private int resolveWidth(Segment segment, BorderStyle props) {

        // Only zero counts as unset, so any other type value, negative ones included, is returned
        // unchanged.
        int type = segment.getType();
        return type == 0 ? props.getLineColor() : type;
    }

    /**
     * Zebranie wszystkich segmentów.
     *
     * @param groups klasa przechowujaca segmenty.
     * @param count parametr kafla wplywajacy na kolejnosc rysowania.
     * @return Lista warstw.
     */
    private List<Mesh> collectLayers(PlainSegmentBuckets groups, int count) {

        MapProjection view = getView();

        List<Mesh> shapes = new LinkedList<>();

        // With S as the SEGMENTS z-index: count 0 yields a base of S+30, count 1 yields S+16, and
        // count 3 yields S+12.
        int c = offsetForLevel(count);
        int level = MapLayer.SEGMENTS.getZIndex() + 10;
        int angle = level + c;

        MapMode currentMode = getController().getViewStyle().getMode();

        for (List<RouteSegment> segments : groups.highlights) {

            if (segments.size() == 0) {
                continue;
            }

            // Halos here are drawn with RouteOutline, ten steps below the base, with no connector
            // layer.
            Mesh layer = new RouteOutline(segments, view, currentMode);
            layer.setZOrder(angle - 10);

            shapes.add(layer);
        }

        for (List<RouteSegment> segments : groups.borders) {

            if (segments.size() == 0) {
                continue;
            }

            Mesh layer = new RouteLineLayer(segments, view, currentMode);
            // Glow lines share the halo z-order.
            layer.setZOrder(angle - 10);
            shapes.add(layer);
        }

        for (List<RouteSegment> segments : groups.lines) {

            if (segments.size() == 0) {
                continue;
            }

            Mesh layer = new RouteLineLayer(segments, view, currentMode);
            // Outline lines sit exactly at the base z.
            layer.setZOrder(angle);
            shapes.add(layer);
        }

        for (List<RouteSegment> segments : groups.fills) {

            if (segments.size() == 0) {
                continue;
            }

            // Each fill copy has its bucket key as its id, so the first segment identifies the
            // whole bucket.
            int width = segments.get(0).getSegmentId();
            int z = angle + outlineOffset(count, width);

            Mesh layer = new RouteOutline(segments, view, currentMode);
            layer.setZOrder(z);

            shapes.add(layer);
        }

        return shapes;
    }

    /**
     * Przesuniecie kolejnosci rysowania zalezne od poziomu.
     *
     * @param level poziom.
     * @return przesuniecie.
     */
    private int offsetForLevel(int level) {
        // Count 4 gives offset 0, and larger counts push the base below S+10.
        return level == 0 ? 20 : 8 - level * 2;
    }

    /**
     * Dodatkowe przesuniecie kolejnosci rysowania wypelnienia.
     *
     * @param value poziom.
     * @param pathId identyfikator segmentu.
     * @return -1 dla poziomu 3 i identyfikatora -1, w przeciwnym razie 0.
     */
    private int outlineOffset(int value, int pathId) {
        // With count 3, a bucket keyed -1 drops from S+12 to S+11; every other combination keeps
        // the base.
        return value == 3 && pathId == -1 ? -1 : 0;
    }
}
