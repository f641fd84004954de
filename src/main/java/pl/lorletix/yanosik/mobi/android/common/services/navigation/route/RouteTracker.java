/*
 * Gives listeners the part of the route inside the current map bounds and owns the NearestTracker
 * that follows the same route list. setRoute, updateBounds and onStart recompute the visible part
 * and send it to every listener once both a route and bounds are known. reset clears the listeners
 * and the route but keeps the last bounds.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviComponent;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestTracker;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class RouteTracker extends NaviComponent {
    private List<Checkpoint> route;
    private BoundingBox bounds;
    private Coordinates position;
    private List<RouteListener> listeners = new ArrayList<RouteListener>();
    private NearestTracker nearestTracker;

    public RouteTracker(NaviNotifier info) {
        super(info);
        nearestTracker = new NearestTracker(info);
    }

    public void reset() {
        listeners.clear();
        nearestTracker.reset();
        route = null;
    }

    @Override
    public void onStart() {
        nearestTracker.start();
        notifyListeners();
    }

    @Override
    public void onStop() {
        nearestTracker.stop();

    }

    public void setRoute(List<Checkpoint> points) {
        route = points;
        nearestTracker.setRoute(points);
        notifyListeners();
    }

    /**
     * A null box is ignored completely, so the position is not updated either.
     */
    public void updateBounds(BoundingBox bounds, Coordinates position) {
        if (bounds != null) {
            this.bounds = bounds;
            this.position = position;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        if (route != null && bounds != null) {
            List<Checkpoint> segment = findSegments(route, bounds, position);
            for (RouteListener listener : listeners) {
                listener.onRouteChanged(segment);
            }
        }
    }

    /**
     * Collects each run of checkpoints inside the box, plus the point before and the point after
     * each run, and joins the runs into one flat list. Example: if only points 2 and 3 are inside,
     * the result is 1, 2, 3, 4; if 1 and 3 are inside and 2 is outside, point 2 appears twice.
     */
    public List<Checkpoint> findSegments(List<Checkpoint> data, BoundingBox b,
                                         Coordinates position) {
        List<Checkpoint> newList = new LinkedList<Checkpoint>();
        // Locks the same list object that IndexNearestFinder locks, because setRoute passes one
        // list to both.
        synchronized (data) {
            boolean insideSection = false;
            for (int i = 0; i < data.size(); i++) {
                Checkpoint p = data.get(i);
                if (b.contains(p.getCoordinates())) {
                    if (!insideSection)
                        addPointAt(data, newList, i - 1);
                    newList.add(p);
                    insideSection = true;
                } else {
                    if (insideSection)
                        addPointAt(data, newList, i);
                    insideSection = false;
                }
            }
            // With nothing inside, the finder is reset and up to three points around the
            // checkpoint nearest to position are returned. A null position gives index 0, and so
            // points 0 and 1.
            if (newList.size() == 0) {
                nearestTracker.resetFinder();
                int nearestIndex = nearestTracker.getIndexForCoordinates(position);
                addPointAt(data, newList, nearestIndex - 1);
                addPointAt(data, newList, nearestIndex);
                addPointAt(data, newList, nearestIndex + 1);
            }
            return newList;
        }
    }

    private void addPointAt(List<Checkpoint> data, List<Checkpoint> newList,
                            int i) {
        if (i >= 0 && i < data.size())
            newList.add(data.get(i));
    }

    public void addListener(RouteListener routeListener) {
        if (!listeners.contains(routeListener))
            listeners.add(routeListener);
    }
}
