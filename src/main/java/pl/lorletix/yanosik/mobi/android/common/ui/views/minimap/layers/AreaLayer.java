/*
 * Fills map polygons tagged as green or water areas with the matching scheme color, projecting
 * each vertex through the map view into screen pixels. Polygons are collected with addArea and
 * dropped with clear, and both lock the same list that draw iterates. Polygons of any other object
 * type are kept in the list but never painted.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ObjectType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PolygonElement;

public class AreaLayer extends MapLayer {

    /**
     * Both colors are read once while the layer is being constructed, before setMapView can run,
     * so MapLayer.getColorScheme takes its preference branch; a scheme change takes effect only in
     * a newly built layer.
     */
    private final int greenAreaColor = getColorScheme().getGreenAreaColor();
    private final int waterAreaColor = getColorScheme().getWaterAreaColor();

    private List<PolygonElement> areas = new ArrayList<>();
    private Paint paint;
    private Path path;

    public AreaLayer() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // This starting color is never visible, because draw sets the green or water color before
        // every path it fills.
        paint.setColor(0xff74a0e1);
        paint.setStyle(Paint.Style.FILL);

        path = new Path();
    }

    @Override
    public void draw(final Canvas canvas) {
        // Holding the list's lock keeps addArea and clear from another thread from altering the
        // list during iteration.
        synchronized (areas) {
            for (PolygonElement area : areas) {
                ObjectType type = area.getFlags().getObjectType();
                if (type == ObjectType.GREEN_AREA) {
                    paint.setColor(greenAreaColor);
                } else if (type == ObjectType.WATER_AREA) {
                    paint.setColor(waterAreaColor);
                } else {
                    // Polygons that are neither green nor water are skipped before any path is
                    // built.
                    continue;
                }

                // The one Path is reused for every polygon, so resetting it is needed or each fill
                // would also repaint all earlier contours.
                path.reset();
                for (int i = 0; i < area.getPoints().length; i++) {
                    GeoPoint point = area.getPoints()[i];
                    float x = toScreenX(point.getLongitude());
                    float y = toScreenY(point.getLatitude());
                    // The first vertex starts the contour and the rest extend it; FILL style
                    // closes the shape implicitly. An empty point array leaves an empty path,
                    // which draws nothing.
                    if (i == 0) path.moveTo(x, y);
                    else path.lineTo(x, y);
                }
                canvas.drawPath(path, paint);
            }
        }
    }

    public void clear() {
        synchronized (areas) {
            areas.clear();
        }
    }

    public void addArea(PolygonElement area) {
        synchronized (areas) {
            areas.add(area);
        }
    }

}
