/*
 * Runs the map view logic as a bound Android service. onCreate builds the collaborators around one
 * shared zoom manager and projection, then binds the location service. start sets started; after
 * that refreshAll is the central step, rebuilding visible blocks and requesting data whenever the
 * map centre enters a new cache cell. Location fixes and status changes come in through the
 * location listener, gestures and zoom through the public methods. Block completions from
 * MapUpdater are forwarded to the map controller.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.DataService;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.ElementCache;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.TouchService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectsManager;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.GLObjectsProvider;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.BoundingBox;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

public class MapService extends Service implements MapBlockListener, NaviUpdateListener {

    /**
     * The map-moving operations check this gate; it is false before start and after onDestroy, and
     * those operations then return without effect.
     */
    private boolean started;

    private final IBinder binder = new MapServiceBinder(this);

    private IdleTimer idleTimer;

    private DataService dataService;

    /**
     * Interfejs zarządzania poziomem przybliżenia mapy
     */
    private ZoomManager zoomManager;

    /**
     * Interfejs projekcji współrzędnych
     */
    private MapProjection projection;

    /**
     * Administrator wczytywania bloków segmentów i punktów.
     */
    private RequestManager requestManager;

    /**
     * Monitoruje i buduje klucze do map.
     */
    private CacheKeyBuilder segmentChecker;

    /**
     * Serwis lokalizacji GPS
     */
    LocationService locationService;

    private Location lastLocation;

    private MapController mapController;

    private ObjectsManager objectsManager;

    private NaviPathService naviPathService;

    private MapUpdater mapUpdater;

    private ElementCache elementCache;

    private TouchService touchService;

    private MapThemeController themeController;

    private List<MapViewCallbacks> listeners;

    private Coordinates center;

    LocationListener2 locationListener = new MapServiceLocationListener(this);

    private ServiceConnection serviceConnection = new MapServiceConnection(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logInfo("MapService - onCreate");
        listeners = new ArrayList<MapViewCallbacks>();
        dataService = new DataService(this);
        // This one zoom manager is shared by the projection, cache key builder, theme controller
        // and request manager, so a zoom change made through it is seen by all of them.
        zoomManager = AppRegistry.getMapView();
        projection = new MapProjection(zoomManager);
        segmentChecker = new CacheKeyBuilder(zoomManager);
        mapController = new MapController(projection);
        objectsManager = new ObjectsManager(projection);
        naviPathService = new NaviPathService(this, objectsManager);
        naviPathService.setListener(objectsManager);
        themeController = new MapThemeController(zoomManager, objectsManager);
        elementCache = new ElementCache(projection);
        touchService = new TouchService(projection, elementCache);
        mapUpdater = new MapUpdater(dataService, projection, objectsManager, elementCache);
        mapUpdater.setProvider(new GLObjectsProvider(projection));
        // Block completions reach the controller through this service.
        mapUpdater.addListener(this);
        idleTimer = new IdleTimer(this);
        requestManager = new RequestManager(dataService, zoomManager, objectsManager);
        // This must run after mapController is built, because setSpeedZoom forwards to it. The
        // starting value is the stored auto-zoom preference.
        setSpeedZoom(PreferenceStore.getBoolean(PreferenceKey.MAP_AUTO_ZOOM));
        // Binding is asynchronous, so the location service may not be set yet when start runs;
        // onDestroy unbinds only if locationService is non-null.
        bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Uruchamia obsługę mapy od podanej lokalizacji.
     */
    public void start(Location location, boolean followLocation) {
        lastLocation = location;
        mapUpdater.start();
        requestManager.reset();
        // started must be set before startAutoPosition or onNaviUpdate below, which both do
        // nothing (through refreshAll) while it is false.
        started = true;
        projection.resetPosition(lastLocation);
        projection.setSpeedBoostEnabled(isPerspective());
        mapController.setBearingFollowing(false);
        // Following turns on auto-rotation and pulls in the current GPS status and best fix.
        // Otherwise the map stays at the given location, and onNaviUpdate forces one refresh by
        // clearing the cache key.
        if (followLocation) {
            mapController.setAutoRotate(true);
            mapController.setFollowingLocation(true);
            startAutoPosition();
        } else {
            mapController.setAutoRotate(false);
            mapController.setFollowingLocation(false);
            onNaviUpdate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("MapService - onDestroy");
        dataService.reset();
        mapUpdater.stop();
        requestManager.refresh();
        objectsManager.reload();
        naviPathService.dispose();
        idleTimer.cancel();
        // From here on, the gated operations return without effect.
        started = false;
        if (locationService != null) {
            locationService.removeListener(locationListener);
            // unbindService throws IllegalArgumentException if the connection is not registered;
            // the exception is logged and not rethrown.
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            locationService = null;
        }
        // MapUpdater.stop above already called cancelAll on its pool; showStatus now calls
        // shutdown on it.
        mapUpdater.showStatus();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setLayer(MapLayer view) {
        mapController.setMapView(view);
        objectsManager.setMapView(view);
        themeController.setMapView(view);
    }

    /**
     * Odświeża mapę, gdy środek mapy przeszedł do innej komórki.
     */
    public void refreshAll() {
        if (started) {
            Coordinates center = projection.getCurrentCenter();
            // The cell key of the current centre picks the route variant on every call, even when
            // the key has not changed.
            final int cell = TileMath.getCellKey(center);

            projection.setRouteVariant(cell);

            // Only a changed cache key triggers the costly work below, so small pans inside one
            // cell skip it. onNaviUpdate clears the key first to force this branch.
            boolean newCellKey = segmentChecker.hasKeyChanged(center);
            if (newCellKey) {
                List<VisibleBlock> layers = projection.buildLayers();

                // Visible blocks are cached and stale objects removed before new data is
                // requested. Then the navigation route is updated for the new centre and the idle
                // timer restarts.
                objectsManager.cacheObjects(layers);
                objectsManager.removeStale();

                mapUpdater.hideStatus();
                requestManager.filterAndRequest(layers);
                updateNavigationState();

                idleTimer.restart();
            }
        }
    }

    @Override
    public void onNaviUpdate() {
        // With the cache key cleared, the next refreshAll sees a changed key and rebuilds layers
        // even if the centre stayed in its cell.
        segmentChecker.clear();
        refreshAll();
    }

    /**
     * Przesuwa mapę na podaną lokalizację.
     */
    public void updateLocation(Location value) {
        // A manual jump turns off rotation and following, centres on the point and passes 0 to
        // setZoom. It then forces a full refresh and tells each view listener.
        if (started && value != null) {
            mapController.setAutoRotate(false);
            mapController.setFollowingLocation(false);
            mapController.centerOnLocation(value);
            mapController.setZoom(0.0f);

            onNaviUpdate();

            for (MapViewCallbacks listener : listeners) {
                listener.onViewUpdated();
            }
        }
    }

    /**
     * Zapamiętuje nową lokalizację i przesuwa za nią mapę.
     */
    void applyLastLocation(final Location location) {
        // A null fix is ignored, and the previous location is kept. Before start the fix is only
        // remembered, for later use by start, zoom and rotation. While following, the map is
        // refreshed for the new centre; in both cases the view is redrawn.
        if (location != null) {
            lastLocation = location;
            if (started) {
                mapController.followLocation(lastLocation);
                if (mapController.isFollowingLocation()) {
                    refreshAll();
                }
                mapController.refreshView();
            }
        }
    }

    /**
     * Reaguje na zmianę statusu GPS.
     */
    void handleStatus(LocationStatus status) {
        // An ACTIVE status while tilt is enabled turns tilt off and resumes location following.
        // The controller is enabled only while the status is ACTIVE.
        if (started) {
            if (status == LocationStatus.ACTIVE
                    && mapController.isTiltEnabled()) {
                // updateLocationActive calls back into startAutoPosition and so into handleStatus
                // again. The recursion ends because tilt is disabled first, which makes the inner
                // call skip this branch.
                mapController.setTiltEnabled(false);
                updateLocationActive(true);
            }
            mapController.setEnabled(status == LocationStatus.ACTIVE);
            mapController.refreshView();
        }
    }

    /**
     * Metoda uruchamia przesuwanie mapy z lokalizacją
     */
    private void startAutoPosition() {
        // Uses the current status and best known fix from LocationServiceControl, so the map moves
        // without waiting for the next location update.
        if (started) {
            handleStatus(LocationServiceControl.status);
            applyLastLocation(LocationServiceControl.getBestLocation());
            mapController.setBearingFollowing(false);
        }
    }

    /**
     * Włącza śledzenie lokalizacji, gdy GPS jest aktywny lub gdy zostało wymuszone.
     */
    public void updateLocationActive(boolean isActive) {
        if (started) {
            // Following starts when GPS is active or the caller forces it. Otherwise tilt is
            // enabled, so a later ACTIVE status in handleStatus resumes following.
            if (LocationServiceControl.status == LocationStatus.ACTIVE || isActive) {
                mapController.setAutoRotate(true);
                mapController.setFollowingLocation(true);
                startAutoPosition();
                for (MapViewCallbacks listener : listeners) {
                    listener.onViewReady();
                }
            } else if (!isActive) {
                mapController.setTiltEnabled(true);
            }
        }
    }

    /**
     * @return centrum mapy
     */
    public Coordinates getLocation() {
        return projection.getCurrentCenter();
    }

    public void setMapMode(MapMode mode) {
        if (started) {
            themeController.setMapMode(mode);
            onNaviUpdate();
        }
    }

    public MapMode getMapMode() {
        return themeController.getMapMode();
    }

    public void zoomIn() {
        // zoomIn and zoomOut report whether the level changed; when they return false, nothing is
        // redrawn or saved.
        if (started && zoomManager.zoomIn()) {
            objectsManager.clearLabels();
            objectsManager.refreshView();
            mapController.animateByDelta(getZoom());

            updateMapCenter();
        }
    }

    public void zoomOut() {
        if (started && zoomManager.zoomOut()) {
            objectsManager.clearLabels();
            objectsManager.refreshView();
            mapController.animateToValue(getZoom());

            updateMapCenter();
        }
    }

    /**
     * Odświeża mapę po zmianie przybliżenia i zapisuje jego poziom.
     */
    private void updateMapCenter() {
        // Clears all objects, recentres on the last fix, refreshes the data and then stores the
        // new zoom index.
        objectsManager.clearAll();
        mapController.updateViewWithLocation(lastLocation);

        refreshAll();
        saveZoomPreference();
    }

    /**
     * Zwraca wartość dla animacji przybliżenia; bez perspektywy 0.
     */
    private float getZoom() {
        float zoom = zoomManager.getCurrentLevel().getProjection().getViewStyle().getAlpha();
        // Without perspective the animation value is always 0; for example, an alpha of 0.4 is
        // returned only when perspective is on.
        return !isPerspective() ? 0.0f : zoom;
    }

    /**
     * Metoda zapisująca ustawienia zoom dla mapy.
     */
    private void saveZoomPreference() {
        SharedPreferences.Editor editor = PreferencesProvider.getInstance(this).getPreferences().edit();
        editor.putInt("GL_MAP_ZOOM", zoomManager.getZoomIndex());
        editor.commit();
    }

    public void setAutoRotate(boolean isAutoRotated) {
        if (started) {
            // With auto-rotation on and a known location, the bearing is negated, so a heading of
            // 90 gives -90; otherwise the value is 0. It goes to setZoom, and getBearing reads it
            // back through getZoom.
            float bearing = isAutoRotated && lastLocation != null ? -lastLocation.getBearing() : 0.0f;
            mapController.setAutoRotate(isAutoRotated);
            mapController.setZoom(bearing);
            refreshAll();
        }
    }

    public float getBearing() {
        return mapController.getZoom();
    }

    public void setPerspective(boolean isPerspective) {
        if (started) {
            projection.setSpeedBoostEnabled(isPerspective);
            // The choice is saved under GL_MAP_PERSPECTIVE, which isPerspective reads with true as
            // the default when unset. A forced refresh follows.
            mapController.setBearingFollowing(true);

            SharedPreferences.Editor editor = PreferencesProvider.getInstance(this).getPreferences().edit();
            editor.putBoolean("GL_MAP_PERSPECTIVE", isPerspective);
            editor.commit();
            onNaviUpdate();
        }
    }

    public boolean isPerspective() {
        return PreferencesProvider.getInstance(this).getPreferences().getBoolean("GL_MAP_PERSPECTIVE", true);
    }

    public void setSpeedZoom(boolean enable) {
        mapController.setSpeedZoomEnabled(enable);
    }

    public void scrollBy(float dx, float dy) {
        if (started) {
            // Dragging stops tilt, following and rotation. The marker hide and the onViewUpdated
            // callback run only on the first scroll step, while projection is disabled. Enabling
            // projection afterwards suppresses them until resetMap disables it again.
            mapController.setTiltEnabled(false);
            mapController.setFollowingLocation(false);
            mapController.setAutoRotate(false);
            mapController.scrollBy(dx, dy);
            if (!mapController.isProjectionEnabled()) {
                refreshMap();
                for (MapViewCallbacks listener : listeners) {
                    listener.onViewUpdated();
                }
            }
            mapController.setProjectionEnabled(true);
        }
    }

    public void zoomBy(float delta) {
        if (started) {
            // Pinch zoom stops auto-rotation and sends onViewPaused; it neither saves the zoom
            // preference nor refreshes data.
            mapController.setAutoRotate(false);
            mapController.zoomBy(delta);
            for (MapViewCallbacks listener : listeners) {
                listener.onViewPaused();
            }
        }
    }

    public void resetMap() {
        // Refreshes the data and disables projection, so the next scrollBy again hides the marker
        // and notifies listeners.
        refreshAll();
        mapController.setProjectionEnabled(false);
    }

    public void onTouchStart(float x, float y) {
        refreshMap();
        // The touched screen point is converted to coordinates and kept in center, which getCenter
        // returns.
        center = touchService.touch(x, y, true);
        for (MapViewCallbacks listener : listeners) {
            listener.onViewResumed();
        }
    }

    /**
     * Ukrywa znacznik wskazanych współrzędnych.
     */
    public void refreshMap() {
        objectsManager.hideCoordinates();
    }

    public void onTouchMove(float x, float y) {
        center = touchService.touch(x, y, false);
        // Each move shows the coordinates marker at the touched point; refreshMap hides it again
        // at the next touch start or first scroll step.
        objectsManager.showCoordinates(center);
        for (MapViewCallbacks listener : listeners) {
            listener.onViewRefresh();
        }
    }

    private void updateNavigationState() {
        BoundingBox box = projection.getRouteState();
        Coordinates coords = projection.getCurrentCenter();
        // A route update needs both a bounding box and a centre; if either is null, the route is
        // left as it was.
        if (box != null && coords != null) {
            naviPathService.updateRoute(box, coords);
        }
    }

    public TouchService getTouchService() {
        return touchService;
    }

    public Coordinates getCenter() {
        return center;
    }

    /**
     * Metoda dodająca listenera nasłuchującego na zmiany widoku mapy.
     */
    public void addListener(MapViewCallbacks listener) {
        // Duplicates are ignored, so each listener is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onBlockObjectsCompleted(MapRequest request, ObjectInfo info) {
        mapController.onBlockObjectsCompleted(request, info);
    }

    @Override
    public void onBlockObjectsCompleted(MapRequest request) {
        mapController.onBlockObjectsCompleted(request);
    }
}
