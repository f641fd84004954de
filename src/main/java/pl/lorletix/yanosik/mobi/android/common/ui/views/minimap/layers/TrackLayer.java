/*
 * Draws a route through an ordered list of checkpoints, one line per consecutive pair: first a
 * wide underlay in the scheme's track color, then a narrower line in each checkpoint's own color.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class TrackLayer extends MapLayer {

    /**
     * The track color is read at construction, before a map view is attached, so it comes from
     * MapLayer's preference-based scheme.
     */
    private final int trackColor = getColorScheme().getTrackColor();

    private List<Checkpoint> points;
    private Paint paint;

    public TrackLayer(List<Checkpoint> points) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The list is kept by reference, and draw synchronizes on this same list object.
        this.points = points;
    }

    @Override
    public void draw(Canvas canvas) {
        synchronized (points) {
            drawSegments(canvas, true);
            drawSegments(canvas, false);
        }
    }

    private void drawSegments(Canvas canvas, boolean background) {
        // n checkpoints give n - 1 lines; fewer than two draw nothing.
        for (int i = 0; i < points.size() - 1; i++) {
            if (background) {
                paint.setColor(trackColor);
                // With 21 under 14, the underlay shows 3.5 density pixels on each side; at density
                // 2 the lines are 42 and 28 px wide.
                paint.setStrokeWidth(21 * getMapView().getDensity());
            } else {
                // Each line takes the color of its starting checkpoint, so the last checkpoint's
                // color is never used.
                paint.setColor(points.get(i).getColor());
                paint.setStrokeWidth(14 * getMapView().getDensity());
            }
            Coordinates from = points.get(i).getCoordinates();
            Coordinates to = points.get(i + 1).getCoordinates();
            float ax = toScreenX(from.getLongitude());
            float bx = toScreenX(to.getLongitude());
            float ay = toScreenY(from.getLatitude());
            float by = toScreenY(to.getLatitude());
            canvas.drawLine(ax, ay, bx, by, paint);
        }
    }

}
