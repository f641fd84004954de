/*
 * Hosts a navigation session around one shared NaviNotifier. It builds the route, road-matching,
 * guidance, speed-tracking, path and UI-update parts, subscribes to them, and relays each part's
 * output to the others. Location fixes arrive from the bound LocationService through
 * dispatchLocation and fan out to the route, matcher, guidance and UI parts. Commands come as
 * intents from NaviManager. A reported NAVIGATING state starts the components, and every reported
 * state is forwarded to NaviManager for broadcast.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.guide.GuideListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.guide.GuideService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis.NavigationListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis.NavigationManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis.RoadInfo;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.filter.PoiAnalyzerBinder;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteStatus;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.RouteListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.RouteTracker;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class NaviService extends Service implements NavigationListener, GuideListener, RouteListener, NearestListener {

    /**
     * Static flag other code can read to tell whether an instance exists; set in onCreate and
     * cleared in onDestroy.
     */
    public static boolean running;
    /**
     * Package-private so NaviServiceConnection can set it once binding completes; it stays null
     * until then, and onDestroy checks it before unbinding.
     */
    LocationService locationService;
    private NaviState state;
    private RouteService routeManager;
    private NavigationManager roadMatcher;
    private GuideService alertManager;
    private PathService pathService;
    private RouteTracker speedMonitor;
    private PoiAnalyzerBinder uiUpdater;
    private NaviNotifier naviData;
    /**
     * Gates sound playback in onEvent; onCreate loads it from the stored preference.
     */
    private boolean voiceEnabled = true;
    private ServiceConnection locationConnection = new NaviServiceConnection(this);
    LocationListener2 locationListener = new NaviLocationListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logError("NaviService - onCreate");
        running = true;
        state = NaviState.INACTIVE;
        naviData = new NaviNotifier();
        // Components are built and subscribed one by one, and binding to the location service is
        // requested last.
        routeManager = new RouteService(this, naviData);
        routeManager.addListener(this);
        roadMatcher = new NavigationManager(naviData);
        roadMatcher.getPositionTracker().addListener(this);
        roadMatcher.addListener(this);
        speedMonitor = new RouteTracker(naviData);
        speedMonitor.addListener(this);
        pathService = new PathService(naviData);
        alertManager = new GuideService(naviData);
        alertManager.addListener(this);
        uiUpdater = new PoiAnalyzerBinder(this);
        // Routing the stored value through setVoiceEnabled keeps the field and the preference
        // equal.
        setVoiceEnabled(PreferenceStore.getBoolean(PreferenceKey.NAVI_VOICE_MESSAGE));
        bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class), locationConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logError("NaviService - onStartCommand");
        // A null intent or one without extras does nothing; a missing nav_ac reads as 0 and
        // matches neither branch.
        if (intent != null && intent.getExtras() != null) {
            int ac = intent.getExtras().getInt("nav_ac");
            if (ac == 1) {
                // When parseFrom yields null, no route is started.
                Coordinates coordinates = Coordinates.parseFrom(intent);
                if (coordinates != null) {
                    routeManager.startRoute(coordinates, true, false);
                }
            } else if (ac == 2) {
                routeManager.recalculate();
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logError("NaviService - onDestroy");
        running = false;
        // Unbinds only if the connection delivered a LocationService. An IllegalArgumentException
        // from unbindService is logged, not rethrown, so the component teardown below still runs.
        if (locationService != null) {
            locationService.removeListener(locationListener);
            try {
                unbindService(locationConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            locationService = null;
        }
        routeManager.clearRoute();
        pathService.shutdown();
        roadMatcher.stop2();
        speedMonitor.reset();
        alertManager.clearListeners();
        uiUpdater.release();
    }

    private void startComponents() {
        routeManager.start();
        pathService.start();
        roadMatcher.start();
        speedMonitor.start();
        alertManager.start();
        // Replays the last known fix at once, so the components get a position without waiting for
        // the next update.
        dispatchLocation(LocationServiceControl.lastLocation);
    }

    void dispatchLocation(Location location) {
        // Skips null fixes, and skips all components while a new route is pending (NEW_ROUTE);
        // each component is null-checked before use.
        if (location != null && (routeManager == null || routeManager.getRouteStatus() != RouteStatus.NEW_ROUTE)) {
            if (routeManager != null) {
                routeManager.updateLocation(location);
            }
            if (roadMatcher != null) {
                roadMatcher.onLocation(location);
            }
            if (alertManager != null) {
                alertManager.onLocationChanged(location);
            }
            if (uiUpdater != null) {
                uiUpdater.onLocation(location);
            }
        }
    }

    @Override
    public void onCheckpoints(List<Checkpoint> cps) {
        // The new checkpoint list goes to the matcher, speed tracker, guidance and UI. The last
        // fix is then replayed so they all evaluate the new route together.
        roadMatcher.setRoute(cps);
        speedMonitor.setRoute(cps);
        alertManager.setRouteStepsList(cps);
        uiUpdater.onCheckpoints(cps);
        dispatchLocation(LocationServiceControl.lastLocation);
    }

    @Override
    public void onRouteChanged(List<Checkpoint> cps) {
        // Visible checkpoints go back to the route manager and become the path that PathService
        // publishes.
        routeManager.onVisibleCheckpointsChanged(cps);
        pathService.setPath(cps);
    }

    @Override
    public void onNearestChanged(NearestResult nearest) {
        // The nearest-checkpoint result updates the route manager, the current guidance step and
        // the UI.
        routeManager.setNearCheckpoint(nearest);
        alertManager.updateCurrentStep(nearest);
        uiUpdater.onNearest(nearest);
    }

    @Override
    public void onRoadInfo(Checkpoint cp) {
        roadMatcher.setDestination(cp);
    }

    @Override
    public void onRoadInfo(RoadInfo info) {
        // Road info feeds route, guidance and UI; calculateCurrentStepOnGps runs after
        // setGuideState has received the same info.
        routeManager.setUpdateChecker(info);
        alertManager.setGuideState(info);
        uiUpdater.onRoadInfo(info);
        alertManager.calculateCurrentStepOnGps();
    }

    @Override
    public void onArrivalTimeout() {
        // An arrival timeout triggers the same recalculation as action 2 from
        // NaviManager.stopRoute.
        routeManager.recalculate();
    }

    @Override
    public void onNaviState(NaviState state) {
        this.state = state;
        // startComponents runs each time NAVIGATING is reported; other states only update the UI
        // and the broadcast state.
        if (state == NaviState.NAVIGATING) {
            startComponents();
        }
        uiUpdater.onNaviState(state);
        NaviManager.setState(state);
    }

    @Override
    public void onRouteStatus(RouteStatus status) {
        pathService.notifyListeners();
    }

    @Override
    public void onEvent(int eventCode) {
        // The event code is passed straight to SoundManager as a resource; guidance events and
        // progress phrases both play only while voice is enabled.
        if (voiceEnabled) {
            SoundManager.playResource(eventCode);
        }
    }

    @Override
    public void onProgress(int phrase) {
        onEvent(phrase);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public NaviState getState() {
        return state;
    }

    /**
     * Persists the choice so the next onCreate restores it.
     */
    public void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
        PreferenceStore.putBoolean(PreferenceKey.NAVI_VOICE_MESSAGE, voiceEnabled);
    }

    public RouteService getRouteManager() {
        return routeManager;
    }

    public PathService getPathService() {
        return pathService;
    }

    public RouteTracker getSpeedMonitor() {
        return speedMonitor;
    }

    /**
     * Created with the instance, so onBind hands every client the same binder.
     */
    private final IBinder binder = new NaviBinder(this);

}
