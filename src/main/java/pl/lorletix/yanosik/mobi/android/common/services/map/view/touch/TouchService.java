/*
 * Turns a screen touch into map coordinates and, when asked, into a touched element. touch
 * refreshes the view projection for the current screen orientation and builds a four-corner hit
 * polygon in screen pixels around the point. It converts the corners to coordinates and asks
 * ElementCache for the nearest element inside them. Any element found is passed to every
 * registered listener. The converted touch point is kept in center and returned.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.touch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ViewProjection;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.OrientationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class TouchService {

    private ElementCache elementCache;

    /**
     * Also used as scratch while the polygon corners are converted, and ends up holding the touch
     * point itself.
     */
    private Coordinates center;

    private ViewProjection projection;

    private List<ElementListener> listeners;

    public TouchService(MapProjection mapView, ElementCache elementCache) {
        this.elementCache = elementCache;
        this.projection = new ViewProjection(mapView);
        this.listeners = new ArrayList();
    }

    /**
     * Returns the map coordinates of (x, y) whether touch is true or false; with false, no lookup
     * or notification happens. The box is 100 pixels wide, from 80 above to 100 below the point. A
     * touch at (200, 300) covers x 150 to 250 and y 220 to 400.
     */
    public Coordinates touch(float x, float y, boolean touch) {
        ScreenOrientation orientation = getOrientation();
        // Runs before any toCoordinates call, so every conversion below uses the viewport for the
        // current orientation.
        this.projection.updateViewport(orientation);
        // Hit area around the touch point, reaching further below it than above
        Polygon area = new Polygon();
        this.center = this.projection.toCoordinates(x - 50.0f, y - 80.0f);
        area.addCoordinates(this.center);
        this.center = this.projection.toCoordinates(x - 50.0f, y + 100.0f);
        area.addCoordinates(this.center);
        this.center = this.projection.toCoordinates(50.0f + x, y + 100.0f);
        area.addCoordinates(this.center);
        this.center = this.projection.toCoordinates(50.0f + x, y - 80.0f);
        area.addCoordinates(this.center);
        this.center = this.projection.toCoordinates(x, y);
        Logger.logInfo("TouchService - center: " + this.center.toString());
        if (touch) {
            // Distances are measured from the touch point, not from the polygon's corners.
            MapElement element = this.elementCache.findNearest(this.center, area);
            if (element != null) {
                Logger.logInfo("TouchService - touch: " + element.getType() + ", " + element.getCoordinates());
                notifyListeners(element);
            }
        }
        return this.center;
    }

    private ScreenOrientation getOrientation() {
        return OrientationHelper.getOrientation(YanosikApplication.getAppContext());
    }

    private void notifyListeners(MapElement mapElement) {
        Iterator<ElementListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onElementTouched(mapElement);
        }
    }

    /**
     * Listeners are called in the order they were added; one already present is not added again.
     */
    public void addListener(ElementListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Returns whether the listener had been registered.
     */
    public boolean removeListener(ElementListener listener) {
        return this.listeners.remove(listener);
    }
}
