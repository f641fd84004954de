/*
 * Holds a width scale factor per zoom level, optional per-zoom width overrides with two defaults
 * taken from the color scheme, and an allowed zoom range.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.util.SparseArray;
import android.util.SparseIntArray;

public class ZoomWidths extends StyleBase {
    private SparseArray<Float> scales = new SparseArray<>();
    private SparseIntArray overrides = new SparseIntArray();
    public final int narrowDefault = loadColorScheme().getSelectedColor();
    public final int wideDefault = loadColorScheme().getHighlightColor();
    private int minZoom = 0;
    /**
     * The default range is 0 to 30, both ends inclusive.
     */
    private int maxZoom = 30;

    /**
     * Example: widthScale 2 sets zoom 7 to 1.95 and zoom 12 to 2.0. Zooms outside 4 to 14 keep the
     * getScale fallback of 1.
     */
    public static void applyScale(ZoomWidths zoomWidths, float widthScale) {
        zoomWidths.setScale(4, 1.2f * widthScale);
        zoomWidths.setScale(5, 1.2f * widthScale);
        zoomWidths.setScale(6, 1.1f * widthScale);
        zoomWidths.setScale(7, 0.975f * widthScale);
        zoomWidths.setScale(8, 0.95f * widthScale);
        zoomWidths.setScale(9, 0.925f * widthScale);
        zoomWidths.setScale(10, 1.1f * widthScale);
        zoomWidths.setScale(11, 1.1f * widthScale);
        zoomWidths.setScale(12, 1.0f * widthScale);
        zoomWidths.setScale(13, 1.0f * widthScale);
        zoomWidths.setScale(14, 1.0f * widthScale);
    }

    public void setZoomRange(int minZoom, int maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public boolean isInZoomRange(int zoom) {
        return zoom >= minZoom && zoom <= maxZoom;
    }

    public void setScale(int zoom, float ratio) {
        this.scales.put(zoom, ratio);
    }

    public float getScale(int zoom) {
        return this.scales.get(zoom, 1f);
    }

    public int getWidth(int zoom) {
        // SparseIntArray.get returns 0 for a missing key, so 0 is read as "no override", and a
        // stored 0 is treated the same way.
        int width = this.overrides.get(zoom);

        // No override for this zoom: low zooms use the narrow default
        if (width == 0) {
            // Example: with no overrides, zoom 5 gives narrowDefault, and zoom 3 or zoom 12 gives
            // wideDefault.
            if (zoom >= 4 && zoom <= 6) {
                width = narrowDefault;
            } else {
                width = wideDefault;
            }
        }
        return width;
    }


}
