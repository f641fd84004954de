/*
 * Orders markers by ascending rank for MarkerList.sort. The raw compare casts both arguments, so
 * anything that is not a Marker throws ClassCastException.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels;

import java.util.Comparator;

/**
 * A comparator that sorts markers by their rank
 */
public class ZOrderComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        return compareRank((Marker) object1, (Marker) object2);
    }

    public int compareRank(Marker m1, Marker m2) {
        if (m1.rank < m2.rank) {
            return -1;
        }
        if (m1.rank > m2.rank) {
            return 1;
        }
        return 0;
    }
}
