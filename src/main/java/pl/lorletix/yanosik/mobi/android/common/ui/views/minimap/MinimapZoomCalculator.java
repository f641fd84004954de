/*
 * Fits the span between two coordinates onto the minimap: getCenter gives their midpoint, and
 * calculateZoom gives the level to show them at. calculateZoom walks the ZoomLevel2 values in
 * declaration order. It stops at the first level whose view cannot hold the span plus a margin of
 * 15% of the view, and returns the level before it. Set the orientation and ratio before
 * calculateZoom, since the landscape height depends on the width-to-height ratio.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public class MinimapZoomCalculator {
    private ScreenOrientation orientation;

    private Coordinates from;
    private Coordinates to;

    /**
     * Width-to-height ratio; it stays 1 until setScale runs.
     */
    private float scale = 1.0f;

    public MinimapZoomCalculator(Coordinates from,
                                 Coordinates to) {
        this.from = from;
        this.to = to;
    }

    public void setOrientation(ScreenOrientation orientation) {
        this.orientation = orientation;
    }

    public void setScale(int width, int height) {
        scale = (float) width / (float) height;
    }

    public Coordinates getCenter() {
        double latitudeDiff = to.getLatitude() - from.getLatitude();
        double longitudeDiff = to.getLongitude() - from.getLongitude();

        double latitudeHalf = latitudeDiff / 2;
        double longitudeHalf = longitudeDiff / 2;

        // Half the signed difference is added to from: from latitude 50 and to latitude 52 give
        // 51, and swapping the two points gives the same midpoint.
        double latitude = latitudeHalf + from.getLatitude();
        double longitude = longitudeHalf + from.getLongitude();

        return new Coordinates(latitude, longitude);
    }

    public ZoomLevel2 calculateZoom() {
        double latitudeDiff = Math.abs(to.getLatitude() - from.getLatitude());
        double longitudeDiff = Math.abs(to.getLongitude() - from.getLongitude());

        // Returned as it is when even the first level fails.
        ZoomLevel2 zoom = ZoomLevel2.ZOOM_1;

        Logger.logInfo("Minimap scale: " + this.scale);
        Logger.logInfo("Minimap latDiff: " + latitudeDiff);
        Logger.logInfo("Minimap lonDIff: " + longitudeDiff);

        for(ZoomLevel2 level : ZoomLevel2.values()) {
            float screenWidth = level.getScale();
            float screenHeight = level.getScale();

            double diff;

            // Portrait treats the view as square, with height equal to width; any other
            // orientation, including none set, takes the landscape branch.
            if(orientation == ScreenOrientation.PORTRAIT) {
                diff = 0.15f * screenWidth;
            } else {
                // With scale 4 and ratio 1.5, the height is 4 / 1.67 / 1.5 ≈ 1.6 and the margin is
                // about 0.24.
                screenHeight = (screenWidth / 1.67f) / scale;

                diff = 0.15f * screenHeight;
            }

            Logger.logInfo("Minimap zoom: " + level.name() + " diff: " + diff);
            Logger.logInfo("Minimap screenWidth: " + screenWidth + " < longitudeDiff: " + longitudeDiff
                    + " / " + (longitudeDiff + diff));
            Logger.logInfo("Minimap screenHeight: " + screenHeight + " < latitudeDiff: " + latitudeDiff
                    + " / " + (latitudeDiff + diff));

            // In portrait at scale 4, a latitude span of 3 fits because 3 + 0.6 < 4; once a level
            // fails, later levels are never checked.
            if(screenHeight < latitudeDiff + diff
                    || screenWidth < longitudeDiff + diff) {
                Logger.logInfo("Minimap ZOOM RETURNED: " + zoom.name());
                break;
            } else {
                zoom = level;
            }
        }

        return zoom;
    }
}
