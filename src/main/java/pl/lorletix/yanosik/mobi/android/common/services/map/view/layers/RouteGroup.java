package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeometryType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PolygonElement;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;

/**
 * Grupa polygonow o wspolnej kategorii, geometrii i rodzaju rysowania.
 *
 */
public class RouteGroup implements Iterable<PolygonElement> {

    /**
     * Kategoria danej grupy.
     */
    private ObjectType category;

    /**
     * Geometryczny rodzaj grupy, moze to byc polygon,linia lub powierzchnia.
     */
    private GeometryType geometry;

    /**
     * Kolor segmentu w trybie dziennym.
     */
    private int dayColor;

    /**
     * Kolor segmentu w trybie nocnym.
     */
    private int nightColor;

    /**
     * Rodzaj rysowania grupy.
     */
    private MarkerType style;

    /**
     * Obiekt zawierajacy informacje o grupach.
     */
    final RouteGroupMap owner;

    /**
     * Lista segmentow.
     */
    private List<PolygonElement> segments;

    /**
     * Konstruktor.
     *
     * @param owner obiekt zawierajacy informacje o grupach.
     */
    public RouteGroup(RouteGroupMap owner) {
        // Category, geometry, colours and style stay null or 0 until the first addSegment. A group
        // that has never had a segment added reports null category and geometry.
        this.owner = owner;
        this.segments = new LinkedList<>();
    }


    /**
     * Dodanie segmentu do grupy.
     *
     * @param shape obiekt polygonu.
     * @param day kolor segmentu w trybie dziennym.
     * @param night kolor segmentu w trybie nocnym.
     * @param pattern typ renderera.
     */
    public void addSegment(PolygonElement shape, int day, int night, MarkerType pattern) {

        // Each call overwrites every attribute with the values of the latest shape. GroupKey keeps
        // category, geometry and style equal within a group. GroupLayerBuilder derives the colours
        // from the object type alone, so in practice they are equal too.
        category = shape.getFlags().getObjectType();
        geometry = shape.getFlags().getGeometryType();
        dayColor = day;
        nightColor = night;
        style = pattern;
        // Segments are kept in insertion order, and the iterator returns them in that order.
        segments.add(shape);
    }

    /**
     * Rozmiar grupy.
     *
     * @return rozmiar grupy.
     */
    public int size() {
        // Returns 0 only for a group that has never had a segment added.
        return segments.size();
    }

    /**
     * Kategoria grupy.
     *
     * @return obiekt ObjectType.
     */
    public ObjectType getCategory() {
        return category;
    }

    /**
     * Geometryczny rodzaj grupy, moze to byc polygon,linia lub powierzchnia.
     * @return obiekt GeometryType.
     */
    public GeometryType getGeometry() {
        return geometry;
    }

    /**
     * Kolor segmentu w trybie dziennym.
     * @return kolor segmentu w trybie dziennym.
     */
    public int getDayColor() {
        return dayColor;
    }

    /**
     * Kolor segmentu w trybie nocnym.
     * @return kolor segmentu w trybie nocnym.
     */
    public int getNightColor() {
        return nightColor;
    }

    /**
     * Iterator po polygonach grupy.
     *
     * @return iterator polygonow.
     */
    @Override
    public Iterator<PolygonElement> iterator() {
        return segments.iterator();
    }

    /**
     * Rodzaj rysowania renderowanie poprzez obiekt MarkerType.
     *
     * @return obiekt MarkerType.
     */
    public MarkerType getStyle() {
        return style;
    }
}
