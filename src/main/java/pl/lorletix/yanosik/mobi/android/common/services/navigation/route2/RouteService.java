/*
 * Computes and maintains a navigation route through a bound network service. startRoute checks for
 * a location fix and sends a navigation request; the reply reaches handleRouteResponse, which
 * either installs a new route or splices an update into the current one, and segment details are
 * fetched separately for visible checkpoints lacking them. After a new route, the 15-minute
 * UpdateTimer calls onNeedOfUpdate, which asks for a route from the next checkpoint to the last
 * one under the same route id. Checkpoints, route POIs and node ids sit in static lists shared by
 * every instance. sendRequest and releaseService count outstanding requests and unbind when that
 * count drops to zero.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviComponent;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.NaviSettings;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis.RoadInfo;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.CheckpointUtils;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.RouteListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.RouteTimer;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.TimeoutListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.NavigationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PoiIdsRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.SegmentDetailsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class RouteService extends NaviComponent implements TimeoutListener, RouteUpdateListener {

    /**
     * Static, so every RouteService instance and any other code read the same route POIs, merged
     * checkpoints and node ids; several paths set them to null, so readers must handle null.
     */
    public static List<RoutePoi> routePois;
    public static List<Checkpoint> checkpoints;
    public static List<Integer> nodeIds;
    private Context context;

    NetworkService networkService = null;
    private UpdateTimer updateTimer;
    /**
     * Written only through setRouteStatus, so listeners hear every change.
     */
    private RouteStatus routeStatus = RouteStatus.NONE;
    /**
     * When set, periodic updates run only while it reports being on track; null lets them run
     * always.
     */
    private RoadInfo updateChecker;

    private Coordinates destination;
    private Coordinates previousDestination;
    private boolean navigateToTarget;
    /**
     * Holds the latest response while it is processed; currentRoute is the route being followed,
     * and its route id is what tells an update apart from a new route.
     */
    private RouteResponseMessage routeResponse;   //tymczasowa
    private RouteResponseMessage currentRoute;    //docelowa

    /**
     * Set by updateLocation and used for the next-checkpoint lookup; startRoute reads the location
     * service's own last location instead.
     */
    private Location lastLocation;
    private NearestResult nearCheckpoint;
    private boolean waitingForLocation;

    /**
     * Set by startRoute so that the next route response clears the shared lists before using its
     * data.
     */
    private boolean newRouteRequested;
    /**
     * True while a route update or recalculation is in progress; recalculate does nothing while it
     * is set, and the message handler's failure paths clear it.
     */
    boolean updating;

    /**
     * Retry limit and counter for ticket errors, used by the message handler.
     */
    int maxTries = 3;
    int failCount = 0;
    RouteTimer retryScheduler;

    /**
     * Request waiting for the binding to connect; only the most recent one sent while unbound is
     * kept.
     */
    RequestMessage pendingRequest;
    /**
     * Requests sent through the bound service and not yet released; the binding is dropped when
     * this falls to zero.
     */
    private int bindCount;

    private ServiceConnection serviceConnection = new RouteServiceConnection(this);
    CommunicationListener messageListener = new RouteMessageHandler(this);

    private List<RouteListener> listeners;

    public RouteService(Context context, NaviNotifier naviNotifier) {
        super(naviNotifier);
        this.context = context;
        updateTimer = new UpdateTimer(this);
        retryScheduler = new RouteTimer(this);
        listeners = new ArrayList<RouteListener>();
        nodeIds = new ArrayList<Integer>();
    }

    /**
     * releaseService lowers the count by one and unbinds only if that brings it to zero.
     */
    public void clearRoute() {
        listeners.clear();
        updateTimer.stop();
        retryScheduler.stop();
        releaseService();
        routePois = null;
        checkpoints = null;
        nodeIds = null;
    }

    /**
     * A null target does nothing. Without an active location fix the request is deferred with
     * status WAITING, and updateLocation calls this again when a fix arrives.
     */
    public void startRoute(Coordinates target, boolean navigateToTarget, boolean bypass) {
        if (target != null) {
            Logger.logInfo("RouteService - newRoute: " + target.toString());
            newRouteRequested = true;
            destination = target;
            this.navigateToTarget = navigateToTarget;
            LocationStatus status = LocationServiceControl.status;
            // This local shadows the lastLocation field; the route start comes from the location
            // service, not from updateLocation.
            Location lastLocation = LocationServiceControl.lastLocation;
            if (status == LocationStatus.INACTIVE || lastLocation == null) {
                waitingForLocation = true;
                getNaviData().showGpsSearching();
                setRouteStatus(RouteStatus.WAITING);
                notifyNaviStatus(NaviState.WAITING);
            } else {
                waitingForLocation = false;
                Coordinates start = new Coordinates(lastLocation);
                // Bearing is truncated to whole degrees and speed converted from m/s to km/h for
                // the request.
                int course = (int) lastLocation.getBearing();
                int speed = SpeedUnits.msToKmh(lastLocation.getSpeed());
                // When navigateToTarget is set and the start is within 100 m of the target, no
                // request is sent.
                if (isNotAtTarget(start, target)) {
                    sendRouteRequest(start, target, course, speed, bypass);
                }
            }
        }
    }

    /**
     * Stores each fix; if a route start was deferred, it is retried once with bypass false.
     */
    public void updateLocation(Location location) {
        lastLocation = location;
        if (waitingForLocation) {
            waitingForLocation = false;
            startRoute(destination, navigateToTarget, false);
        }
    }

    /**
     * Broadcasts the checkpoint id locally; a null result or point is stored but not broadcast.
     */
    public void setNearCheckpoint(NearestResult checkpoint) {
        nearCheckpoint = checkpoint;
        if (nearCheckpoint != null && nearCheckpoint.getPoint() != null) {
            Intent intent = new Intent("near-ch-rec");
            intent.putExtra("near-ch-id", nearCheckpoint.getPoint().getId());
            LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(intent);
        }
    }

    /**
     * Checks distance only when navigateToTarget is set: 80 m away shows a toast and returns
     * false, 150 m returns true. A RuntimeException from the distance calculation is logged and
     * counts as not at target.
     */
    private boolean isNotAtTarget(Coordinates start, Coordinates target) {
        boolean result = true;
        if (navigateToTarget) {
            try {
                int distance = GeoUtils.distanceMeters(start, target);
                if (distance < 100) {
                    Toast.makeText(YanosikApplication.getAppContext(), StringResources.navi_target_reached, Toast.LENGTH_SHORT).show();
                    result = false;
                }
            } catch (RuntimeException e) {
                Logger.logException(e);
            }
        }
        return result;
    }

    private void sendRouteRequest(Coordinates start, Coordinates target, int course, int speed, boolean bypass) {
        Logger.logInfo("RouteService - sendRouteRequest: " + target.toString());
        // The periodic update timer is stopped so no update request overlaps the new route;
        // handleRouteResponse restarts it once a new route is installed.
        updateTimer.stop();
        getNaviData().showCalculating();
        setRouteStatus(RouteStatus.NEW_ROUTE);
        notifyNaviStatus(NaviState.WAITING);

        NavigationRequestMessage message = new NavigationRequestMessage();
        message.setStart(start);
        message.setEnd(target);
        message.setCourse(course);
        message.setSpeed(speed);
        message.setNoToll(!NaviSettings.isTollEnabled());
        message.setNoHighway(!NaviSettings.isFerryEnabled());
        message.setRouteType(NaviSettings.getRouteStrategy());
        message.setSegmentDetailsLength(1200);
        message.setOutOfTheRoute(bypass);

        Logger.logInfo("RouteService - " + message.toString());

        sendRequest(message);
    }

    /**
     * When unbound, the message is parked and a bind is started; RouteServiceConnection then calls
     * this again, which now takes the send branch. Each actual send raises bindCount by one, to be
     * matched by one releaseService call from the message handler.
     */
    void sendRequest(RequestMessage message) {
        if (networkService == null) {
            pendingRequest = message;
            Intent intent = new Intent(YanosikApplication.getAppContext(), NetworkService.class);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            bindCount++;
            networkService.sendWithDelay(message, 1, 0, 5000L);
            pendingRequest = null;
        }
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that is not registered, so
     * that is logged rather than propagated. Removing the listener first stops further callbacks
     * to this service.
     */
    final void releaseService() {
        bindCount--;
        if (bindCount == 0 && networkService != null) {
            networkService.removeListener(messageListener);
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            networkService = null;
        }
    }

    /**
     * An empty list sends nothing; a single id gets a fixed extra id inserted in front of it, so
     * the request always carries at least two. The caller's list is modified in place.
     */
    private void sendDetailsRequest(List<Integer> nodeIdList) {
        Logger.logInfo("RouteService - sendDetailsRequest - size: " + nodeIdList.size());
        if (nodeIdList.size() != 0) {
            if (nodeIdList.size() == 1) {
                nodeIdList.add(0, 666);
            }
            PoiIdsRequestMessage message = new PoiIdsRequestMessage();
            message.setPoiIds(nodeIdList);

            Logger.logInfo("RouteService - " + message.toString());

            sendRequest(message);
        }
    }

    /**
     * Ignored unless the navigation service is running. A response whose route id matches
     * currentRoute is an update: it is spliced in, and details for checkpoints are requested,
     * keeping the binding open. Any other response becomes the new current route, starts the
     * update timer and clears destination.
     */
    void handleRouteResponse(RouteResponseMessage message) {
        Logger.logInfo("RouteService - RouteResponseMessage:");
        Logger.logInfo("RouteService - routeId: " + message.getRouteId());
        Logger.logInfo("RouteService - checkpoints length: " + message.getCheckpoints().size());
        Logger.logInfo("RouteService - segment details length: " + message.getSegmentDetails().size());
        Logger.logInfo("RouteService - routePois: " + message.getRoutePois().size() + " " + message.getRoutePois());
        if (NaviService.running) {
            // A fresh request replaces rather than merges the shared lists, and id 0 is broadcast
            // on the near-checkpoint channel.
            if (newRouteRequested) {
                Logger.logInfo("RouteService clearing all lists with checkpoints");
                checkpoints = null;
                routePois = null;
                nodeIds = new ArrayList<Integer>();
                newRouteRequested = false;
                Intent intent = new Intent("near-ch-rec");
                intent.putExtra("near-ch-id", 0);
                LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(intent);
            }
            routeResponse = message;
            // Receivers get the type code of the first POI only.
            if (message.getRoutePois().size() > 0) {
                setRoutePois(message.getRoutePois());
                Intent intent = new Intent("route-pois-receiver");
                intent.putExtra("x-route-poi-type", message.getRoutePois().get(0).getPoiType().getCode());
                LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(intent);
            }
            if (message.getCheckpoints().size() > 0) {
                // Checkpoints accumulate across responses until a new route request resets them.
                checkpoints = CheckpointUtils.mergeCheckpoints(checkpoints, message.getCheckpoints());
            }
            if ((currentRoute != null) && (currentRoute.getRouteId() == message.getRouteId())) {
                Logger.logInfo("RouteService - aktualizacja");
                CheckpointUtils.spliceRoute(currentRoute, routeResponse);
                setRouteStatus(RouteStatus.UPDATE);
                updating = true;
                // Ids come from CheckpointUtils with a limit argument of 20; an empty result sends
                // no request, so the handler's following release then unbinds.
                List<Integer> nodeIdList = CheckpointUtils.checkpointIdsWithin(currentRoute, 20);
                sendDetailsRequest(nodeIdList);
            } else {
                Logger.logInfo("RouteService - nowa trasa");
                setRouteStatus(RouteStatus.NEW_ROUTE);
                notifyNaviStatus(NaviState.WAITING);
                updating = false;
                Logger.logInfo("RouteService - updateRouteDetails");
                CheckpointUtils.assignSegmentDetails(routeResponse, message.getSegmentDetails());
                Logger.logInfo("RouteService - checkpoints without details: " + CheckpointUtils.checkpointsWithoutDetails(routeResponse.getCheckpoints()).size());
                Logger.logInfo("RouteService - removeUnusedDetails");
                CheckpointUtils.prependCurrentLocation(routeResponse);
                Logger.logInfo("RouteService - checkpoints without details: " + CheckpointUtils.checkpointsWithoutDetails(routeResponse.getCheckpoints()).size());
                // The destination is kept as previousDestination so that recalculate can restart
                // toward it after destination is nulled.
                previousDestination = destination;
                currentRoute = routeResponse;
                getNaviData().clear();
                notifyNaviStatus(NaviState.NAVIGATING);
                updateTimer.start();
                // After this, onTimeout passes null, which startRoute ignores.
                destination = null;
                routeResponse = null;
                setRouteStatus(RouteStatus.NONE);
            }
        }
    }

    /**
     * Omitted flags on stored POIs are copied onto incoming POIs with the same id before merging,
     * so the flag carries over to the incoming copy.
     */
    private void setRoutePois(List<RoutePoi> listPOI) {
        Logger.logInfo("RouteService - setRoutePois update: " + updating);
        if (routePois != null) {
            for (RoutePoi poi : listPOI) {
                if (isPoiOmitted(poi)) {
                    Logger.logInfo("RouteService - setRoutePois set ommited: " + poi);
                    poi.setOmitted(true);
                }
            }
        }
        routePois = CheckpointUtils.mergePois(routePois, listPOI);
    }

    /**
     * Linear scan of the stored list; returns true only when a POI with the same id is already
     * marked omitted.
     */
    private boolean isPoiOmitted(RoutePoi routePoi) {
        boolean ret = false;
        for (RoutePoi poi : routePois) {
            if (routePoi.getPoiId() == poi.getPoiId() && poi.isOmitted()) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * The update sound plays only when updating is set, as after an update response; details are
     * then attached to currentRoute and the request state returns to NONE.
     */
    void handleSegmentDetailsResponse(SegmentDetailsResponseMessage message) {
        Logger.logInfo("RouteService - SegmentDetailsResponseMessage:");
        Logger.logInfo("RouteService - details length: " + message.getSegmentDetails().size());
        Logger.logInfo("RouteService - routeStatus: " + routeStatus);
        if (updating) {
            notifyProgress(Sounds.route_updated);
        }
        updating = false;
        CheckpointUtils.assignSegmentDetails(currentRoute, message.getSegmentDetails());
        destination = null;
        routeResponse = null;
        setRouteStatus(RouteStatus.NONE);
    }

    /**
     * Called by the retry scheduler; restarts toward the stored destination without bypass.
     */
    @Override
    public void onTimeout() {
        startRoute(destination, navigateToTarget, false);
    }

    /**
     * Runs on the UpdateTimer's background thread. If no next checkpoint is found, the timer
     * stops; otherwise the request reuses currentRoute's id, so its response takes the update
     * branch of handleRouteResponse.
     */
    @Override
    public void onNeedOfUpdate() {
        if (updateChecker == null || updateChecker.isOnTrack()) {
            Checkpoint checkPoint = CheckpointUtils.nextCheckpoint(lastLocation, getCheckpoints(), nearCheckpoint);
            if (checkPoint == null) {
                updateTimer.stop();
            } else {
                Logger.logError("RouteService - onNeedOfUpdate: " + checkPoint.toString());
                setRouteStatus(RouteStatus.UPDATE);
                RouteRequestMessage message = new RouteRequestMessage();
                message.setRouteId(currentRoute.getRouteId());
                message.setStartCheckpoint(checkPoint);
                message.setEndCheckpoint(getLastCheckpoint());
                message.setNoToll(!NaviSettings.isTollEnabled());
                message.setRouteType(NaviSettings.getRouteStrategy());
                sendRequest(message);
            }
        }
    }

    /**
     * Restarts with navigateToTarget false, so the at-target check is skipped, and bypass true;
     * previousDestination wins over destination when both exist. A call while updating is ignored;
     * the flag is cleared by handleRouteResponse for a new route or by the handler's failure
     * paths.
     */
    public void recalculate() {
        if (!updating && (previousDestination != null || destination != null)) {
            Logger.logInfo("RouteService - recalculate");
            updating = true;
            if (previousDestination != null) {
                startRoute(previousDestination, false, true);
            } else if (destination != null) {
                startRoute(destination, false, true);
            }
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Forgets the current route and stops both timers; checkpoints and node ids are left as they
     * are.
     */
    @Override
    public void onStop() {
        previousDestination = null;
        currentRoute = null;
        waitingForLocation = false;
        updateTimer.stop();
        retryScheduler.stop();
        routePois = null;
    }

    public List<Checkpoint> getCheckpoints() {
        return checkpoints != null ? checkpoints : null;
    }

    /**
     * An empty checkpoint list gives size -1 and so null.
     */
    public Checkpoint getLastCheckpoint() {
        Checkpoint checkPoint = null;
        if (currentRoute != null && currentRoute.getCheckpoints() != null) {
            int size = currentRoute.getCheckpoints().size() - 1;
            if (size >= 0) {
                checkPoint = currentRoute.getCheckpoints().get(size);
            }
        }
        return checkPoint;
    }

    /**
     * Skipped during an update. Only checkpoints without segment details are requested, and only
     * when there are at least two: a single missing id sends nothing and leaves the status
     * unchanged.
     */
    public void onVisibleCheckpointsChanged(List<Checkpoint> visibleCheckpoints) {
        if (routeStatus != RouteStatus.UPDATE) {
            Logger.logInfo("RouteService - onVisibleCheckpointChanged - size: " + visibleCheckpoints.size());
            List<Integer> nodeIdList = new LinkedList<Integer>();
            for (Checkpoint checkpoint : visibleCheckpoints) {
                if (!checkpoint.hasSegmentDetails()) {
                    nodeIdList.add(checkpoint.getId());
                }
            }
            Logger.logInfo("RouteService - nodeIdList size: " + nodeIdList.size());
            if (nodeIdList.size() > 1) {
                setRouteStatus(RouteStatus.DETAILS);
                sendDetailsRequest(nodeIdList);
            }
        }
    }

    public void setUpdateChecker(RoadInfo updateChecker) {
        this.updateChecker = updateChecker;
    }

    /**
     * Duplicates are ignored, so each listener is notified once per event.
     */
    public void addListener(RouteListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean removeListener(RouteListener listener) {
        return listeners.remove(listener);
    }

    /**
     * On NAVIGATING each listener also gets the shared checkpoint list, which may be null.
     */
    private void notifyNaviStatus(NaviState naviState) {
        Logger.logInfo("RouteService - setNaviStatus: " + naviState.toString());
        for (RouteListener listener : listeners) {
            listener.onNaviState(naviState);
            if (naviState == NaviState.NAVIGATING) {
                listener.onCheckpoints(getCheckpoints());
            }
        }
    }

    public RouteStatus getRouteStatus() {
        return routeStatus;
    }

    /**
     * The field is set before listeners run, so getRouteStatus inside a callback returns the new
     * value.
     */
    void setRouteStatus(RouteStatus routeStatus) {
        Logger.logInfo("RouteService - setRouteStatus: " + routeStatus.toString());
        this.routeStatus = routeStatus;
        for (RouteListener listener : listeners) {
            listener.onRouteStatus(routeStatus);
        }
    }

    private void notifyProgress(int phrase) {
        for (RouteListener listener : listeners) {
            listener.onProgress(phrase);
        }
    }
}
