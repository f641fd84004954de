/*
 * Tracks which part of the route the device is nearest to. For each location, the finder picks the
 * closest checkpoint index, and a window of up to five checkpoints around it is built. Each
 * straight segment between them, plus the detailed geometry of each segment, is measured against
 * the location with RouteGeometry. The closest segment is kept in one NearestResult that is reused
 * on every update. Listeners hear about it only when its checkpoint id differs from the last one
 * reported. Updates do nothing until setRoute is called.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest;

import android.location.Location;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviComponent;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis.RouteGeometry;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class NearestTracker extends NaviComponent {
    private List<Checkpoint>    route;
    /**
     * Holds the last reported checkpoint id, not a list index; starting at -1 makes the first
     * checkpoint found count as a change.
     */
    private int                 lastIndex = -1;
    private NearestResult       nearest;
    private int                 nearestIndex;
    private List<NearestListener> listeners = new ArrayList<NearestListener>();
    private NearestFinder       finder;


    public NearestTracker(NaviNotifier info) {
        super(info);
        nearest = new NearestResult();
        finder = new IndexNearestFinder();
    }


    /**
     * Drops the listeners and the finder's stored index but keeps the route and the last reported
     * id.
     */
    public void reset() {
        listeners.clear();
        resetFinder();
    }


    @Override
    public void onStart() {
        resetFinder();
    }


    @Override
    public void onStop() {
        resetFinder();
    }


    public void resetFinder() {
        finder.reset();
    }


    /**
     * Listeners receive the same NearestResult object every time, and the next update overwrites
     * it; point is null only until the first segment has been measured.
     */
    public void updateLocation(Location location) {
        if (route != null) {
            this.nearest = findNearest(location, route);
            if (nearest.getPoint() == null) {
                return;
            }
            int nearestId = nearest.getPoint().getId();
            if (lastIndex != nearestId) {
                lastIndex = nearestId;
                for (NearestListener listener : listeners) {
                    listener.onNearestChanged(nearest);
                }
            }
        }
    }


    public void setRoute(List<Checkpoint> points) {
        this.route = points;
        finder.setRoute(points);
    }


    public NearestResult getNearest() {
        return nearest;
    }


    public int getIndexForLocation(Location location) {
        return finder.findIndex(new Coordinates(location));
    }


    public int getIndexForCoordinates(Coordinates location) {
        return finder.findIndex(location);
    }


    /**
     * Example: index 0 on a ten-point route gives window indices 0, 1 and 2, so two segments;
     * index 5 gives 3 to 7, so four segments. The index set on the result is the finder's index,
     * not the index of the winning segment.
     */
    private NearestResult findNearest(Location location,
            List<Checkpoint> routePoints) {
        int recentIndex = getIndexForLocation(location);
        nearest.reset();
        List<Checkpoint> pointSegments = new LinkedList<Checkpoint>();
        nearestIndex = recentIndex;
        addPointAt(routePoints, pointSegments, nearestIndex - 2);
        addPointAt(routePoints, pointSegments, nearestIndex - 1);
        addPointAt(routePoints, pointSegments, nearestIndex);
        addPointAt(routePoints, pointSegments, nearestIndex + 1);
        addPointAt(routePoints, pointSegments, nearestIndex + 2);
        NearestResult nr = checkSegments(location, pointSegments);
        nr.setIndex(nearestIndex);
        return nr;
    }


    /**
     * A straight segment is tied to its end checkpoint, and a segment of the detailed geometry to
     * its start checkpoint. With fewer than two points nothing is measured, and nearest keeps its
     * previous point with distance Integer.MAX_VALUE.
     */
    private NearestResult checkSegments(Location location,
            List<Checkpoint> points) {
        for (int i = 0; i < points.size() - 1; i++) {
            Checkpoint ps = points.get(i);
            Checkpoint pe = points.get(i + 1);
            checkSegment(location, pe, ps.getCoordinates(), pe.getCoordinates());

            if (ps.hasSegmentDetails()) {
                List<Coordinates> geometry = ps.getSegmentDetails().getCoordinates();
                for (int j = 0; j < geometry.size() - 1; j++) {
                    checkSegment(location, ps, geometry.get(j),
                            geometry.get(j + 1));
                }
            }
        }
        return nearest;
    }


    private void checkSegment(Location location, Checkpoint point,
            Coordinates ps, Coordinates pe) {
        // The cast drops the fraction, so 12.9 becomes 12; on a tie the earlier segment stays
        // because only a smaller value wins.
        int distance = (int) RouteGeometry.pointToSegmentDistance(ps, pe,
                location);
        if (distance < nearest.getDistance()) {
            nearest.setDistance(distance);
            nearest.setSegmentStart(ps);
            nearest.setSegmentEnd(pe);
            nearest.setPoint(point);
        }
    }


    private void addPointAt(List<Checkpoint> data, List<Checkpoint> plot, int i) {
        if (i >= 0 && i < data.size()) {
            plot.add(data.get(i));
        }
    }


    /**
     * A listener already present by equals is not added again.
     */
    public void addListener(NearestListener nearestListener) {
        if (!listeners.contains(nearestListener))
            listeners.add(nearestListener);
    }
}
