/*
 * Draws road segments as round-capped lines in two passes, a wider outline pass and then a colored
 * fill pass, so each road shows a border. A road's width comes from its type weight plus a zoom
 * offset, scaled by display density; the offset is cached after the first draw that follows a
 * clear. Roads are added and cleared under the lock of the list that draw also holds for both
 * passes.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;

public class RoadLayer extends MapLayer {

    /**
     * All five colors are fixed when the layer is constructed, before any map view is attached, so
     * they come from MapLayer's preference-based scheme.
     */
    private final int outlineColor = getColorScheme().getOutlineColor();
    private final int defaultRoadColor = getColorScheme().getDefaultRoadColor();
    private final int majorRoadColor = getColorScheme().getMajorRoadColor();
    private final int principalRoadColor = getColorScheme().getPrincipalRoadColor();
    private final int unpavedRoadColor = getColorScheme().getUnpavedRoadColor();

    /**
     * 0 means the zoom offset is not yet computed; ZOOM_10 and unlisted zooms also yield 0, so at
     * those levels the offset is recomputed on each call with the same result.
     */
    private float cachedBaseWidth;
    private List<Segment> roads = new ArrayList<>();
    private Paint paint;

    public RoadLayer() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        // Every outline is drawn before any fill, so no road's outline is ever painted over
        // another road's fill.
        synchronized (roads) {
            drawRoads(canvas, true);
            drawRoads(canvas, false);
        }
    }

    private void drawRoads(Canvas canvas, boolean background) {
        // Iterating from the end paints earlier-added roads last, so they sit on top within each
        // pass.
        for (int i = roads.size() - 1; i >= 0; i--) {
            Segment road = roads.get(i);
            RoadType type = road.getFlags().getType();
            float width = getRoadWidth(type);
            if (background) {
                // The outline is 1.45 times the fill width: a 10 px road gets a 14.5 px outline,
                // leaving 2.25 px of border on each side.
                paint.setStrokeWidth(width * 1.45f);
                paint.setColor(outlineColor);
            } else {
                paint.setStrokeWidth(width);
                if (type == RoadType.MajorHighway) {
                    paint.setColor(majorRoadColor);
                } else if (type == RoadType.PrincipalHighway) {
                    paint.setColor(principalRoadColor);
                } else if (type == RoadType.UnpavedRoad) {
                    paint.setColor(unpavedRoadColor);
                } else {
                    paint.setColor(defaultRoadColor);
                }
            }
            // Each pair of consecutive points becomes one line; a road with fewer than two points
            // draws nothing.
            for (int j = 0; j < road.getSegments().length - 1; j++) {
                GeoPoint from = road.getSegments()[j];
                GeoPoint to = road.getSegments()[j + 1];
                float ax = toScreenX(from.getLongitude());
                float bx = toScreenX(to.getLongitude());
                float ay = toScreenY(from.getLatitude());
                float by = toScreenY(to.getLatitude());
                canvas.drawLine(ax, ay, bx, by, paint);
            }
        }
    }

    public void clear() {
        synchronized (roads) {
            // Resetting the cached offset makes the next draw read the current zoom; a zoom change
            // alone does not update widths until clear is called.
            cachedBaseWidth = 0;
            roads.clear();
        }
    }

    public void addRoad(Segment road) {
        synchronized (roads) {
            roads.add(road);
        }
    }

    private float getRoadWidth(RoadType type) {
        // The offset is taken only when a map view with a zoom level exists; otherwise the cache
        // stays 0 and is tried again on the next call.
        if (cachedBaseWidth == 0f && getMapView() != null && getMapView().getZoom() != null) {
            cachedBaseWidth = getZoomOffset(getMapView().getZoom());
        }
        // Example: weight 5 at ZOOM_12 (offset 6) with density 2 gives (15 - 5 + 6) * 2 = 32 px; a
        // weight above 15 plus the offset gives a width below zero.
        return (15 - type.getWeight() + cachedBaseWidth) * getMapView().getDensity();
    }

    /**
     * Offsets grow with zoom from -8 at the lowest levels to 15 at ZOOM_14; any level not listed
     * gets 0.
     */
    private float getZoomOffset(ZoomLevel2 zoom) {
        float width;
        switch (zoom) {
            case ZOOM_0: width = -8; break;
            case ZOOM_1: width = -8; break;
            case ZOOM_2: width = -8; break;
            case ZOOM_3: width = -8; break;
            case ZOOM_4: width = -7; break;
            case ZOOM_5: width = -6; break;
            case ZOOM_6: width = -4; break;
            case ZOOM_7: width = -4; break;
            case ZOOM_8: width = -3; break;
            case ZOOM_9: width = -2; break;
            case ZOOM_10: width = 0; break;
            case ZOOM_11: width = 3; break;
            case ZOOM_12: width = 6; break;
            case ZOOM_13: width = 12; break;
            case ZOOM_14: width = 15; break;
            default: width = 0; break;
        }
        return width;
    }

}
