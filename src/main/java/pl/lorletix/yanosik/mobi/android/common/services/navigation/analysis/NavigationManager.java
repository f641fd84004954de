/*
 * Coordinates route following. Each location fix goes to the nearest-point tracker, and the
 * resulting progress feeds the road analyzer, the lane assist and, through onNearestChanged, the
 * ETA calculator. The analyzer reports state changes back through onRoadInfo, which updates the
 * display, starts or cancels a 5-second arrival timer, and forwards events to NavigationListeners.
 * Fixes are only processed after setRoute has supplied a non-null route and while the component is
 * active. onStop clears the route.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviComponent;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestTracker;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class NavigationManager extends NaviComponent implements RoadInfoListener, NearestListener {

    private NearestTracker positionTracker;

    private RoadAnalyzer roadAnalyzer;

    private EtaCalculator etaCalculator;

    private LaneAssistController laneAssist;

    private Timer timer;

    /**
     * Package-visible so ArrivalTimerTask can iterate it; the timer task reads it from another
     * thread.
     */
    List<NavigationListener> listeners = new ArrayList<NavigationListener>();

    private List<Checkpoint> route;

    public NavigationManager(NaviNotifier naviNotifier) {
        super(naviNotifier);
        etaCalculator = new EtaCalculator(naviNotifier);
        roadAnalyzer = new RoadAnalyzer();
        roadAnalyzer.addListener(this);
        positionTracker = new NearestTracker(naviNotifier);
        positionTracker.addListener(this);
        laneAssist = new LaneAssistController();
    }

    /**
     * Clearing the analyzer's listeners also detaches this manager, which registered itself only
     * in the constructor, so road-info updates stop reaching it.
     */
    public void stop2() {
        positionTracker.reset();
        roadAnalyzer.clearListeners();
        listeners.clear();
    }

    @Override
    public void onStart() {
        positionTracker.start();
        cancelArrivalTimer();
    }

    @Override
    public void onStop() {
        route = null;
        positionTracker.stop();
        cancelArrivalTimer();
    }

    /**
     * Order matters: the tracker is updated before getNearest so the progress reflects this fix,
     * and each consumer gets the progress before its onLocation, which returns early while
     * progress is null.
     */
    public void onLocation(Location fix) {
        if (isActive() && route != null) {
            etaCalculator.setLocation(fix);
            positionTracker.updateLocation(fix);
            NearestResult progress = positionTracker.getNearest();
            roadAnalyzer.setProgress(progress);
            roadAnalyzer.onLocation(fix);
            laneAssist.setProgress(progress);
            laneAssist.onLocation(fix);
        }
    }

    @Override
    public void onRoadInfo(RoadInfo info) {
        etaCalculator.setRoadInfo(info);
        for (NavigationListener listener : listeners) {
            listener.onRoadInfo(info);
        }

        // Off road takes priority over near destination because the branches are exclusive.
        if (info.isOffRoad()) {
            startArrivalTimer();
            getNaviData().showOffRoute();
            laneAssist.hide();
        } else if (info.isNearDestination()) {
            getNaviData().showTargetReached();
            notifyListeners(Sounds.near_destination);
        } else if (info.isTurnBack()) {
            // no action for turning back
        }

        // Any state other than off road recalculates the ETA and stops a pending arrival timeout.
        // A near-destination state is not on track, so the refresh shows nothing then.
        if (!info.isOffRoad()) {
            etaCalculator.refresh();
            cancelArrivalTimer();
        }
    }

    public void setDestination(Checkpoint target) {
        roadAnalyzer.setDestination(target);
    }

    /**
     * Any earlier timer is cancelled first, so only one timeout is pending. It fires 5 seconds
     * after the latest off-road notification unless a later non-off-road update cancels it.
     */
    private void startArrivalTimer() {
        cancelArrivalTimer();
        timer = new Timer();
        long delay = TimeUnit.SECONDS.toMillis(5);
        timer.schedule(new ArrivalTimerTask(this), delay);
    }

    private void cancelArrivalTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onNearestChanged(NearestResult result) {
        etaCalculator.updateProgress(result);
    }

    public void setRoute(List<Checkpoint> route) {
        this.route = route;
        cancelArrivalTimer();
        positionTracker.setRoute(route);
        etaCalculator.setRoute(route);
        roadAnalyzer.setRoute(route);
    }

    public NearestTracker getPositionTracker() {
        return positionTracker;
    }

    private void notifyListeners(int resourceId) {
        for (NavigationListener listener : listeners) {
            listener.onEvent(resourceId);
        }
    }

    public void addListener(NavigationListener listener) {
        // Duplicates are ignored, so each listener is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

}
