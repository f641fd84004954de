/*
 * Orders meshes for drawing; RenderQueue sorts its nodes with it so lower z-order meshes are drawn
 * first.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import java.util.Comparator;

public class DrawOrderComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be Mesh instances, or the cast throws ClassCastException.
        return compareZOrder((Mesh) lhs, (Mesh) rhs);
    }

    /**
     * Sorts by ascending getZOrder(), then by ascending getInstanceId(); z 1 against 2 gives -1, 2
     * against 1 gives 1, and 0 comes only when both keys match.
     */
    public int compareZOrder(Mesh lhs, Mesh rhs) {
        int value = 1;

        if (lhs.getZOrder() <= rhs.getZOrder()) {
            if (lhs.getZOrder() < rhs.getZOrder()) {
                value = -1;
            } else if (lhs.getInstanceId() <= rhs.getInstanceId()) {
                value = (lhs.getInstanceId() < rhs.getInstanceId()) ? -1 : 0;
            }
        }

        return value;
    }
}
