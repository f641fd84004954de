package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.HashMap;
import java.util.Iterator;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeometryType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PolygonElement;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;

/**
 * Klasa reprezentujaca grupy polygonow ogrupowanych na elementy typu Group.
 *
 */
public class RouteGroupMap implements Iterable<RouteGroup> {

    /**
     * Przechowuje obiekty Group.
     */
    private HashMap<GroupKey, RouteGroup> groups;

    /**
     * Konstruktor
     */
    public RouteGroupMap() {
        groups = new HashMap<>();
    }

    /**
     * Dodanie segmentu do grupy Group.
     *
     * @param shape obiekt polygonu.
     * @param fillColor kolor segmentu w trybie dziennym.
     * @param strokeColor kolor segmentu w trybie nocnym.
     * @param pattern typ renderera.
     */
    public void addSegment(PolygonElement shape, int fillColor, int strokeColor, MarkerType pattern) {

        ObjectType type = shape.getFlags().getObjectType();
        GeometryType geom = shape.getFlags().getGeometryType();
        // The owner is not part of key equality. Only object type, geometry type and pattern
        // decide which group a shape joins.
        GroupKey key = new GroupKey(this, type, geom, pattern);

        RouteGroup collection = groups.get(key);

        // The first shape with a new key creates its group. Later shapes with an equal key are
        // added to that same group.
        if ( collection == null ) {
            collection = new RouteGroup(this);
            groups.put(key, collection);
        }

        // The group overwrites its colours and style on every add, so the values from the last
        // shape added remain.
        collection.addSegment(shape, fillColor, strokeColor, pattern);
    }

    /**
     * Iterator pozwala na przejscie przez wszystkie grupy Group.
     *
     * @return iterator Group.
     */
    @Override
    public Iterator<RouteGroup> iterator() {
       // Groups come back in HashMap order, not insertion order. Callers must not depend on the
       // order of the layers built from them.
       return groups.values().iterator();
    }
}
