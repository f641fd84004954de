/*
 * Fixed coordinate limits used by MapProjection, which accepts a scroll or pan target only when it
 * lies strictly inside them.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.graphics.RectF;

public class MapBounds {

    // longitude (left/right) and latitude (top/bottom) limits of the map area
    private RectF bounds;

    public MapBounds() {
        bounds = new RectF();
        bounds.left = 13.4f;
        bounds.right = 26.9f;

        // Top holds the larger latitude, so a latitude is inside when bottom < latitude < top.
        bounds.top = 56.5f;
        bounds.bottom = 47.7f;
    }

    public double getLeft() {
        return bounds.left;
    }

    public double getRight() {
        return bounds.right;
    }

    public double getBottom() {
        return bounds.bottom;
    }

    public double getTop() {
        return bounds.top;
    }

}
