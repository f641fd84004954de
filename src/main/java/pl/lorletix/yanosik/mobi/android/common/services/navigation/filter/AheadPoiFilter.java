/*
 * Decides whether a POI lies near the route ahead. Starting a little before the nearest
 * checkpoint, it tests each pair of consecutive checkpoints and then, where present, the finer
 * polyline in that checkpoint's segment details, accepting on the first segment within 150 of the
 * POI. The walk ends once a checkpoint is over 20000 from the current location or after 81
 * checkpoints. It reads location, checkpoints and nearest from PoiFilter, which calls matches only
 * when all three are set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.filter;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis.RouteGeometry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;

public class AheadPoiFilter extends PoiFilter {
    @Override
    protected boolean matches(Poi poi) {
        boolean match = false;

        int from = startIndex();

        for (int i = from; i < checkpoints.size() - 1; i++) {
            Checkpoint p = checkpoints.get(i);
            Coordinates first = checkpoints.get(i).getCoordinates();
            Coordinates second = checkpoints.get(i + 1).getCoordinates();

            // The limit is tested before the segment starting at this checkpoint, so a far
            // checkpoint ends the scan without that segment being checked; values of i - from from
            // 0 to 80 pass.
            int dist = GeoUtils.distanceMetersTo(location, first);
            // Spojrz na 20 km i nie wiecej niz 80 punktow
            if (dist > 20000 || (i - from) > 80) {
                break;
            }
            else if (isNearSegment(first, second, poi)) {
                match = true;
                break;
            }

            // Without details only the straight checkpoint-to-checkpoint segment is tested.
            if (!p.hasSegmentDetails()) {
                continue;
            }

            List<Coordinates> points = p.getSegmentDetails().getCoordinates();
            for (int j = 0; j < points.size() - 1; j++) {
                if (isNearSegment(points.get(j), points.get(j + 1), poi)) {
                    return true;
                }
            }
        }

        return match;
    }

    /**
     * The distance is truncated to int before comparing, so 150.9 counts as 150 and matches.
     */
    private boolean isNearSegment(Coordinates first, Coordinates second, Poi poi) {
        int distance = (int)RouteGeometry.pointToSegmentDistance(first, second, poi.getCoordinates());
        return distance <= 150;
    }

    // Zacznij nieco przed najblizszym punktem trasy
    private int startIndex() {
        // Nearest index 0, 1 or 2 gives 0, and 5 gives 3.
        int index = nearest.getIndex();
        if (index == 1) {
            index = 0;
        }

        if (index >= 2) {
            index -= 2;
        }

        return index;
    }
}
