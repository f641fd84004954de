/*
 * Walks an IntKeyedListMap's buckets in the SparseArray's ascending key order and returns each
 * key's segment list; only nextBucket advances the position counter, and next delegates to it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.Iterator;
import java.util.List;

/**
 * Przechodzenie po kontenerze IntKeyedListMap.
 *
 */
class BucketIterator implements Iterator<List<RouteSegment>> {

    final IntKeyedListMap owner;

    private int index;

    BucketIterator(IntKeyedListMap owner) {
        this.owner = owner;
    }

    @Override
    public boolean hasNext() {
        return index < owner.buckets.size();
    }

    public List<RouteSegment> nextBucket() {
        // The index is a position, not a key: keyAt turns it into the key, and get then resolves
        // that key to its list.
        int key = owner.buckets.keyAt(index++);
        return owner.buckets.get(key);
    }

    @Override
    public void remove() {
        // operacja nie wspierana
    }

    @Override
    public List<RouteSegment> next() {
        return nextBucket();
    }
}
