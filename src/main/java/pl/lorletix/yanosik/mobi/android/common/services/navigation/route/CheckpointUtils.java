/*
 * Static helpers that edit and query route checkpoint and POI lists. mergeCheckpoints and
 * mergePois return new lists that keep an old prefix and append the update, while spliceRoute,
 * assignSegmentDetails and prependCurrentLocation change the route objects in place. spliceRoute
 * rebases a patch route's relative times and distances onto the joining checkpoint of the main
 * route. The query methods pick ids within a time horizon or the first checkpoint more than 300
 * past the nearest one.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.SegmentDetails;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;

public class CheckpointUtils {
    /**
     * Keeps base checkpoints before the first one whose id also appears in added, then appends all
     * of added; base ids 1,2,3,4 with added 3,4,5 clip at 3 and give 1,2,3,4,5. Without a common
     * id clipId stays 0, so base is kept up to any checkpoint with id 0. A null base returns added
     * itself rather than a copy.
     */
    public static List<Checkpoint> mergeCheckpoints(List<Checkpoint> base, List<Checkpoint> added) {
        if (base == null) {
            return added;
        }

        List<Checkpoint> merged = new ArrayList<>();

        // Przytnij poczatkowe checkpointy do pierwszego wspolnego z nowymi
        int clipId = 0;
        for (Checkpoint checkpoint : base) {
            if (containsCheckpointId(added, checkpoint.getId())) {
                clipId = checkpoint.getId();
                break;
            }
        }

        for (Checkpoint checkpoint : base) {
            if (checkpoint.getId() == clipId) {
                break;
            }

            merged.add(checkpoint);
        }

        merged.addAll(added);
        return merged;
    }

    /**
     * Same clipping as mergeCheckpoints, keyed on POI id.
     */
    public static List<RoutePoi> mergePois(List<RoutePoi> base, List<RoutePoi> added) {
        if (base == null) {
            return added;
        }

        List<RoutePoi> merged = new ArrayList<>();

        long clipId = 0;
        for (RoutePoi checkpoint : base) {
            if (containsPoiId(added, checkpoint.getPoiId())) {
                clipId = checkpoint.getPoiId();
                break;
            }
        }

        for (RoutePoi checkpoint : base) {
            if (checkpoint.getPoiId() == clipId) {
                break;
            }

            merged.add(checkpoint);
        }

        merged.addAll(added);
        return merged;
    }

    public static boolean containsPoiId(List<RoutePoi> pois, long id) {
        for (RoutePoi p : pois) {
            if (p.getPoiId() == id) {
                return true;
            }
        }

        return false;
    }

    public static boolean containsCheckpointId(List<Checkpoint> checkpoints, int id) {
        for (Checkpoint c : checkpoints) {
            if (c.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects ids in route order, skipping id 0, and includes the first checkpoint whose time is
     * past minutes * 60 before stopping; with minutes 10 and times 300, 700, 900 it returns the
     * first two ids. Returns null when the route or its checkpoints are missing.
     */
    public static List<Integer> checkpointIdsWithin(RouteResponseMessage route, int minutes) {
        if (route == null || route.getCheckpoints() == null) {
            return null;
        }

        int maxTime = minutes * 60;
        List<Integer> result = new ArrayList<>();

        for (Checkpoint c : route.getCheckpoints()) {
            if (c.getId() == 0) {
                continue;
            }

            result.add(c.getId());
            if (c.getTime() > maxTime) {
                break;
            }
        }

        return result;
    }

    public static void assignSegmentDetails(RouteResponseMessage route, List<SegmentDetails> details) {
        if (route == null || route.getCheckpoints() == null) {
            return;
        }

        if (details == null || details.size() <= 0) {
            return;
        }

        List<Checkpoint> checkpoints = route.getCheckpoints();

        // d advances only on a match, so details must follow checkpoint order, and one without a
        // matching start id stops all later assignments.
        int d = 0;
        for (int i = 0; i < checkpoints.size(); i++) {
            if (d >= details.size()) {
                break;
            }

            Checkpoint checkpoint = checkpoints.get(i);
            int cid = checkpoint.getId();
            SegmentDetails detail = details.get(d);
            if (cid == detail.getStartSegmentId()) {
                checkpoint.setSegmentDetails(detail);
                ++d;
            }
        }
    }

    /**
     * location is only null-checked. Returns the first checkpoint in list order whose time is
     * strictly above the nearest point's time plus 300; with a current time of 120, times 400, 420
     * and 450 yield the one at 450.
     */
    public static Checkpoint nextCheckpoint(Location location, List<Checkpoint> checkpoints, NearestResult nearest) {
        if (location == null || checkpoints == null || nearest == null) {
            return null;
        }

        Checkpoint current = nearest.getPoint();
        if (current == null) {
            return null;
        }

        // Kolejny masz gdy wiekszy niz (5 min + aktualne)
        int limit = current.getTime() + 300;
        for (Checkpoint item : checkpoints) {
            if ((item.getTime() - limit) > 0) {
                return item;
            }
        }

        return null;
    }

    /**
     * Replaces main's tail, starting at and including the checkpoint whose id equals patching's
     * first one, with patching's checkpoints; if no such id exists, main is left unchanged. The
     * patch checkpoints are themselves modified and moved into main.
     */
    public static void spliceRoute(RouteResponseMessage main, RouteResponseMessage patching) {
        if (main == null || patching == null) {
            return;
        }

        if (patching.getCheckpoints().size() == 0) {
            return;
        }

        Checkpoint firstNew = patching.getCheckpoints().get(0);

        int mainSize = main.getCheckpoints().size();
        // Znajdz punkt odpowiadajacy poczatkowi nowej trasy
        int clip;
        for (clip = 0; clip < mainSize; clip++) {
            Checkpoint checkpoint = (Checkpoint) main.getCheckpoints().get(clip);
            if (firstNew.getId() == checkpoint.getId()) {
                break;
            }
        }

        if (clip >= mainSize) {
            return;
        }

        // To jest punkt lacznika w starej trasie
        Checkpoint last = (Checkpoint) main.getCheckpoints().get(clip);
        // To sa wspolrzedne absolutne
        int lastTime = last.getTime();
        int lastDist = last.getDistance();

        // The joint's color carries over to the new first checkpoint.
        firstNew.setColor(last.getColor());

        // Locks on main while editing its list; removing from the highest index down keeps the
        // lower indices valid.
        synchronized (main) {
            // To razem z lacznikiem
            for (int i = mainSize - 1; i >= clip; i--) {
                // Remove last first
                main.getCheckpoints().remove(i);
            }

            // Offsets are added and negative results clamped to 0: with the joint at time 600 and
            // distance 8000, a patch checkpoint at 120 and 1500 becomes 720 and 9500.
            for (Checkpoint next : patching.getCheckpoints()) {
                int time = next.getTime() + lastTime;
                int distance = next.getDistance() + lastDist;
                next.setTime(time < 0 ? 0 : time);
                next.setDistance(distance < 0 ? 0 : distance);

                main.getCheckpoints().add(next);
            }
        }
    }

    /**
     * Trims the first checkpoint's polyline so it starts at LocationServiceControl.lastLocation,
     * editing the segment details list in place; nothing happens without details or a last
     * location.
     */
    public static void prependCurrentLocation(RouteResponseMessage route) {
        if (route.getCheckpoints().size() <= 0) {
            return;
        }

        Checkpoint first = route.getCheckpoints().get(0);
        Location location = LocationServiceControl.lastLocation;
        if (first.getSegmentDetails() == null || location == null) {
            return;
        }

        List<Coordinates> c = first.getSegmentDetails().getCoordinates();
        int nearestIndex = 0;
        int min = Integer.MAX_VALUE;
        int index = 0;

        for (Coordinates next : c) {
            int distance = GeoUtils.distanceMetersTo(location, next);
            if (distance < min) {
                min = distance;
                nearestIndex = index;
            }

            index++;
        }

        // Points before the one after the nearest are dropped: of five points with nearest index
        // 2, indices 0 to 2 go and 3 and 4 stay. When the nearest is the last point, only that
        // point is kept, and an empty list just receives the location.
        nearestIndex = nearestIndex + 1 >= c.size() ? nearestIndex : nearestIndex + 1;
        if (nearestIndex > 0) {
            for (int i = nearestIndex - 1; i >= 0; i--) {
                c.remove(i);
            }
        }

        c.add(0, new Coordinates(location));
    }

    /**
     * Returns a new list, leaving the input unchanged.
     */
    public static List<Checkpoint> checkpointsWithoutDetails(List<Checkpoint> checkpoints) {
        List<Checkpoint> result = new ArrayList<>();

        for (Checkpoint checkpoint : checkpoints) {
            if (!checkpoint.hasSegmentDetails()) {
                result.add(checkpoint);
            }
        }

        return result;
    }
}
