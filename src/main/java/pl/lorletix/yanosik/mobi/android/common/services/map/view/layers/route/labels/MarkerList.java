/*
 * Wraps a synchronized ArrayList of markers. It offers index access that returns null instead of
 * throwing, removal, rank sorting through ZOrderComparator, and a clear that also marks the list
 * disabled.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * A wrapper class which handles concurrency in its way
 */
public class MarkerList implements Iterable<Marker> {

    private List<Marker> markers;

    private boolean enabled;

    public MarkerList() {
        // The wrapper locks each single call; iteration is not locked, so CollisionLayer.draw
        // holds this object's monitor while it walks the list.
        markers = Collections.synchronizedList(new ArrayList<Marker>());
        enabled = true;
    }

    public void add(Marker a) {
        markers.add(a);
    }

    public Marker get(int pos) {
        try {
            // Out-of-range positions, including an index left stale by a concurrent removal, give
            // null rather than an exception.
            if (pos >= 0 && pos < markers.size()) {
                return markers.get(pos);
            }
        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        } catch (ConcurrentModificationException e) {
            Logger.logException(e);
        }
        return null;
    }

    public Marker removeAt(int pos) {
        return markers.remove(pos);
    }

    public int size() {
        return markers.size();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void sort() {
        // Sorts by ascending rank, so lower-ranked markers come first and win overlaps in
        // CollisionLayer.
        Collections.sort(markers, new ZOrderComparator());
    }

    public void clear() {
        // Takes the same monitor as CollisionLayer.draw, so clearing waits for any draw already in
        // progress.
        synchronized (this) {
            markers.clear();
        }
        // Nothing in this class sets enabled back to true.
        enabled = false;
    }

    @Override
    public Iterator<Marker> iterator() {
        return markers.iterator();
    }
}
