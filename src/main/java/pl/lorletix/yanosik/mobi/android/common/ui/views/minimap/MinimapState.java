/*
 * Holds the minimap viewport (centre coordinates, zoom and pixel size) and converts geographic
 * coordinates to screen pixels around that centre. setSize and setZoom both recompute the
 * pixel-per-degree scales, which stay zero until a positive size and a non-null zoom have both
 * been set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme.ColorScheme;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;

public class MinimapState {
    private Coordinates coordinates;

    private ZoomLevel2 zoom;

    private int width;
    private int height;

    private float latScale;
    private float lonScale;

    private float pixelX;
    private float pixelY;

    private float density;

    private ColorScheme tileStrategy;

    public MinimapState() {
        // Screen width relative to 768 pixels, e.g. a 1536-pixel-wide screen gives 2.0.
        density = ScreenMetrics.getWidth() / 768f;
    }

    public float lonToX(double longitude) {
        // Without a centre every longitude maps to x 0.
        if(coordinates == null) {
            return 0;
        }

        // A point east of the centre gives a negative offset and lands right of the middle: width
        // 400, lonScale 100 and 0.5° east give 200 + 50 = 250.
        pixelX = (float) ((coordinates.getLongitude() - longitude) * lonScale);

        return width / 2f - pixelX;
    }

    public float latToY(double latitude) {
        if(coordinates == null) {
            return 0;
        }

        // Screen y grows downward, so a latitude north of the centre gives a negative offset and a
        // y above the middle.
        pixelY = (float) ((coordinates.getLatitude() - latitude) * latScale);

        return height / 2f + pixelY;
    }

    public float lonSpan(double longitude) {
        return (float) (longitude * lonScale);
    }

    public float latSpan(double latitude) {
        return (float) (latitude * latScale);
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setZoom(ZoomLevel2 zoom) {
        this.zoom = zoom;
        updateScale();
    }

    public ZoomLevel2 getZoom() {
        return zoom;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        updateScale();
    }

    private void updateScale() {
        if(width > 0 && height > 0 && zoom != null) {
            // Width over the zoom scale gives pixels per longitude degree, e.g. width 400 and
            // scale 4 give 100; latitude degrees are drawn 1.6 times larger.
            lonScale = width / zoom.getScale();
            latScale = lonScale * 1.6f;
        }
    }

    public float getDensity() {
        return density;
    }

    public ColorScheme getTileStrategy() {
        return tileStrategy;
    }

    public void setTileStrategy(ColorScheme tileStrategy) {
        this.tileStrategy = tileStrategy;
    }
}
