/*
 * Turns the polygon elements of one map tile into render meshes. groupByType keeps only elements
 * whose type is enabled in the controller's AreaStyle and collects them in a RouteGroupMap keyed
 * by category, geometry and pattern, with day and night colours per group. createObjects then maps
 * each non-empty group to meshes. Railway groups become a solid line layer plus a dashed layer,
 * LINE groups become one line layer, and POLYGON and WHOLE_AREA groups become one triangle layer.
 * Groups of any other geometry yield no mesh.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeometryType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PolygonElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.DashedRouteLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.RouteLineLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.TriangleLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.AreaStyle;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;

/**
 * Klasa budująca warstwe dla polygonow zebranych w grupy Group.
 *
 */
public class GroupLayerBuilder extends BaseObjectsProvider {

    public GroupLayerBuilder(MapProjection view) {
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

        RouteGroupMap map = groupByType(tile);

        List<Mesh> shapes = new LinkedList<>();

        // Groups come from a HashMap, so the order of meshes in the result is not fixed; each mesh
        // carries its own z-order instead.
        for (RouteGroup kolor : map) {

            if (kolor.size() == 0) {
                continue;
            }

            GeometryType type = kolor.getGeometry();

            // The category test comes first, so a railway group takes the railway path whatever
            // its geometry.
            if ( kolor.getCategory() == ObjectType.RAIL_WAY ) {
                shapes.addAll(buildRailwayLayers(kolor));
            }
            else if ( type == GeometryType.LINE ) {
                shapes.add(buildLineLayer(kolor));
            }
            else if ( type == GeometryType.POLYGON|| type == GeometryType.WHOLE_AREA ) {
                shapes.add(buildPolygonLayer(kolor));
            }
        }

        return shapes;
    }


    /**
     * Konstruowanie warstwy poligonow.
     *
     * @param collection kolekcja obeiktow PolygonElement
     * @return warstwa PolygonÓw.
     */
    private Mesh buildPolygonLayer(RouteGroup collection) {

        // One PolylineStyle is made per polygon in the group, and all of them share the group's
        // values.
        List<PolylineStyle> style = new LinkedList<>();

        // Despite the variable names, these are the group's day and night colours; they go to
        // setZoomLevel and setLineWidth respectively.
        int zoomLevel = collection.getDayColor();
        int color = collection.getNightColor();
        MarkerType marker = collection.getStyle();


        for (PolygonElement segment : collection) {

            PolylineStyle polygon = new PolylineStyle();
            polygon.setZoomLevel(zoomLevel);
            polygon.setLineWidth(color);
            polygon.setRenderer(marker);
            polygon.computePolylines(segment.getPoints());

            style.add(polygon);
        }

        MapMode currentMode = getController().getViewStyle().getMode();
        Mesh layer = new TriangleLayer(style, getView(), currentMode);
        // One step below the POLYGONS index used by buildLineLayer, so polygon fills and line
        // layers of the same tile get distinct z-orders.
        layer.setZOrder(MapLayer.POLYGONS.getZIndex() - 1);

        return layer;
    }

    /**
     * Konstruowanie warstwy linii.
     *
     * @param collection kolekcja obeiktow PolygonElement
     * @return warstwa linii.
     */
    private Mesh buildLineLayer(RouteGroup collection) {

        List<RouteSegment> lines = new LinkedList<>();

        int color = collection.getDayColor();
        int level = collection.getNightColor();

        for (PolygonElement segment : collection) {

            RouteSegment line = new RouteSegment();
            // The day colour goes into the segment id and the night colour into the level, for
            // each polyline.
            line.setSegmentId(color);
            line.setLevel(level);
            line.setPoints(segment.getPoints());

            lines.add(line);
        }

        MapMode currentMode = getController().getViewStyle().getMode();
        Mesh layer = new RouteLineLayer(lines, getView(), currentMode);
        layer.setZOrder(MapLayer.POLYGONS.getZIndex());

        return layer;
    }

    /**
     * Konstruowanie warstwY torów kolejowych.
     *
     * @param collection kolekcja obeiktow PolygonElement
     * @return warstwa torów kolejowych.
     */
    private List<Mesh> buildRailwayLayers(RouteGroup collection) {

        List<RouteSegment> lines = new LinkedList<>();

        for( PolygonElement segment : collection ) {

            RouteSegment line = new RouteSegment();
            // Railway lines ignore the group colours: id and level both get the same fixed value,
            // and the weight is fixed at 2.
            line.setSegmentId(-8947849);
            line.setLevel(-8947849);
            line.setWeight(2.0F);
            line.setPoints(segment.getPoints());

            lines.add(line);
        }

        MapMode currentMode = getController().getViewStyle().getMode();

        // Both layers share the same segment list, and the dashed layer sits one z step above the
        // base line.
        Mesh base = new RouteLineLayer(lines, getView(), currentMode);
        base.setZOrder(MapLayer.RAILWAY_LINES.getZIndex());

        Mesh dashedLayer = new DashedRouteLayer(lines, getView());
        dashedLayer.setZOrder(MapLayer.RAILWAY_LINES.getZIndex() + 1 );

        List<Mesh> layers = new LinkedList<>();

        layers.add(base);
        layers.add(dashedLayer);

        return layers;
    }


    /**
     * Grupowanie PolygonÓw po kategorii, geometrii i rodzaju rysowania.
     *
     * @param tile dane kafla mapy.
     * @return RouteGroupMap z PolygonAmi pogrupowanymi po kategorii, geometrii i rodzaju rysowania.
     */
    private RouteGroupMap groupByType(TileInfo tile) {

        RouteGroupMap groups = new RouteGroupMap();

        AreaStyle settings = getController().getAreaStyle();

        List<ObjectType> types = settings.getEnabledAreas();

        for (TileElement shape : tile.getElements()) {

            // Every tile element is cast unchecked, so this builder must receive only tiles whose
            // elements are all PolygonElement; anything else throws ClassCastException.
            PolygonElement polygon = (PolygonElement) shape;

            ObjectType type = polygon.getFlags().getObjectType();

            // Elements whose type is not enabled in AreaStyle never reach RouteGroupMap, so groups
            // exist only for enabled types.
            if ( !types.contains(type) ) {
                continue;
            }

            // Both mode colours are looked up per element; because RouteGroup.addSegment
            // overwrites them, a group keeps the colours passed with its last added polygon.
            int fill = settings.getColor(type, MapMode.DAY_MODE);
            int stroke = settings.getColor(type, MapMode.NIGHT_MODE);
            MarkerType pattern = settings.getPattern(type);
            groups.addSegment(polygon, fill, stroke, pattern);
        }

        return groups;
    }
}
