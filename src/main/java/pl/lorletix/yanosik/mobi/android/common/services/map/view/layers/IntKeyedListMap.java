package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import android.util.SparseArray;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Klasa sluzaca do grupowania segmentów ze względu na klucz całkowity.
 *
 */
public class IntKeyedListMap implements Iterable<List<RouteSegment>> {

    /**
     * Package-visible so BucketIterator can walk the SparseArray directly by position.
     */
    SparseArray<List<RouteSegment>> buckets;

    public IntKeyedListMap() {
        buckets = new SparseArray<>();
    }

    /**
     * Dodanie segmentu do grupy o danym kluczu.
     *
     * @param index klucz grupy.
     * @param point dodawany segment.
     */
    public void add(int index, RouteSegment point) {

        // Segments with the same key share one list. The SparseArray keeps keys sorted, so buckets
        // are visited in ascending key order.
        List<RouteSegment> points = buckets.get(index);

        if ( points == null ) {
            points = new LinkedList<>();
            buckets.append(index, points);
        }

        points.add(point);
    }

    /**
     * Czyszczenie kontenera.
     */
    public void clear() {
        // Drops the buckets from the map only. Lists already handed out keep their segments.
        buckets.clear();
    }

    /**
     * Iterator kontenera.
     * @return iterator BucketIterator.
     */
    @Override
    public Iterator<List<RouteSegment>> iterator() {
        return new BucketIterator(this);
    }
}
