/*
 * Picks the next restaurant or petrol station along a route and reports it to a RoutePoiListener
 * with a rounded distance text. Route POIs are filtered and kept in route order. Each analyze call
 * takes the first POI not omitted and records the checkpoints passed before the target into the
 * shared RouteService.nodeIds. It then marks the POI omitted if its checkpoint is in that set or
 * it lies close behind, so later calls move on to the next one. When no POI is left, the listener
 * gets an EMPTY notification.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class RoutePoiAnalyzer {

    /**
     * Only these stop types survive filterRoutePois.
     */
    public static final ServiceStopType[] routeTypes = new ServiceStopType[]{ServiceStopType.RESTAURANT, ServiceStopType.PETROL_STATION};
    private List<RoutePoi> routePois = new ArrayList<>();
    private RoutePoiListener listener;
    /**
     * Zero means no target is set, and addCheckpoints then does nothing.
     */
    private int targetCheckpoint = 0;

    public RoutePoiAnalyzer(RoutePoiListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the input order and builds a new list, so clearRoutePois never empties the caller's
     * list.
     */
    public static List<RoutePoi> filterRoutePois(List<RoutePoi> routePois) {
        List<RoutePoi> result = new ArrayList<>();

        for (RoutePoi poi : routePois) {
            if (Arrays.asList(routeTypes).contains(poi.getPoiType())) {
                result.add(poi);
            }
        }

        return result;
    }

    public void setRoutePois(List<RoutePoi> routePois) {
        this.routePois = filterRoutePois(routePois);
    }

    public void setTargetCheckpoint(int targetCheckpoint) {
        this.targetCheckpoint = targetCheckpoint;
    }

    public void clearRoutePois() {
        routePois.clear();
    }

    public void analyze(Location location) {
        RoutePoi poi = findNextPoi(location);

        if (poi != null) {
            Logger.logInfo("RoutePoiAnalyzer - routePoi: " + poi.getName() + " ommited: " + poi.isOmitted() + " checkpoint: " + poi.getNearestCheckpointId());
        }

        // This runs before the omission checks, so checkpoints recorded on this call already
        // affect this POI.
        addCheckpoints();

        if (listener != null && poi != null) {
            final int distance = GeoUtils.distanceMetersTo(location, poi.getPosition());
            String distanceDescription = "";

            // For example, 1499 m gives "1 km" and 1500 m gives "2 km"; below 1 km, integer
            // division rounds down to hundreds, so 950 m gives "900 m" and 99 m gives "0 m".
            if (distance >= 1_000) {
                distanceDescription = Math.round(distance / 1_000.0f) + " km";
            } else {
                distanceDescription = Math.round(distance / 100) * 100 + " m";
            }

            //pomin POI, ktorego checkpoint zostal juz miniety
            if (RouteService.nodeIds.contains(poi.getNearestCheckpointId())) {
                poi.setOmitted(true);
            }

            //szybka weryfikacja namiaru
            final int course = GeoUtils.relativeBearing(location, poi.getPosition());
            // Within 200 m, a bearing of 120–240 degrees counts as passed.
            if (distance < 200 && (course >= 120 && course <= 240)) {
                if (!poi.isOmitted()) {
                    poi.setOmitted(true);
                }
            }

            listener.onRoutePoi(poi.getPoiType(), distanceDescription, poi.isAdvertisedOnTheMap(), poi.isAdvertisedOnTheList(), poi.getRestaurantDiscount());
        }

        if (listener != null && poi == null) {
            listener.onRoutePoi(ServiceStopType.EMPTY, "", false, false, 0);
        }
    }

    private void addCheckpoints() {
        if (RouteService.checkpoints == null) {
            return;
        }

        if (targetCheckpoint == 0) {
            return;
        }

        // Collects, in list order, the checkpoints before the target that are not yet recorded;
        // they are committed only when the target is found, so an absent target adds nothing.
        List<Integer> checkpoints = new ArrayList<>();

        for (Checkpoint checkpoint : RouteService.checkpoints) {
            if (checkpoint.getId() == targetCheckpoint) {
                Logger.logInfo("RoutePoiAnalyzer - addCheckpoints: " + checkpoints);
                RouteService.nodeIds.addAll(checkpoints);
                break;
            } else {
                if (!RouteService.nodeIds.contains(checkpoint.getId())) {
                    Logger.logInfo("RoutePoiAnalyzer - addCheckpoint: " + checkpoint.getId());
                    checkpoints.add(checkpoint.getId());
                }
            }
        }
    }

    private RoutePoi findNextPoi(Location location) {
        // Returns the first POI not omitted, in list order; the location is not used.
        for (RoutePoi poi : routePois) {
            if (!poi.isOmitted()) {
                return poi;
            }
        }

        return null;
    }
}
