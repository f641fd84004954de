/*
 * Bound and started service that turns POI lists and location fixes into alerts. onCreate builds a
 * normal and an advertisement analyzer, an aggregator over both, an image cache and a network
 * status manager, then binds LocationService; from then on each fix reaches notifyLocation, which
 * passes it to every analyzer, the aggregator and the network status manager. processPois sends
 * image-less POIs to the analyzers and all POIs to the image cache, whose onLoaded redispatches
 * them. Analyzer results come back through the PoiInfoListener callbacks and fan out to registered
 * listeners; intent extras carry commands for one analyzer type.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.image.PoiCacheListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.image.PoiImageCache;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.AdsPoiAnalyzer;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.NormalPoiAnalyzer;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAggregator;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzer;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiInfoListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * The Class PoiAnalyzerService.
 */
public class PoiAnalyzerService extends Service implements PoiCacheListener, PoiInfoListener {

    /**
     * Analyzers in the order onCreate adds them; findAnalyzer returns the first one whose filter
     * matches a type.
     */
    private List<PoiAnalyzer> handlers = new ArrayList<>();
    private List<PoiListener> listeners = new ArrayList<>();
    /**
     * Receivers of onInfoReady; the add method skips a listener that is already registered.
     */
    private List<InformStatusListener> nearestListeners = new ArrayList<>();
    private PoiImageCache poiSender;
    private PoiAggregator dispatcher;
    private NetworkStatusManager networkStatus;

    /**
     * Set by AnalyzerServiceConnection once LocationService binds; null before that and again
     * after onDestroy.
     */
    LocationService locationService;
    private ServiceConnection connection = new AnalyzerServiceConnection(this);
    /**
     * Registered with LocationService on connect and removed in onDestroy.
     */
    LocationListener2 locationListener = new AnalyzerLocationListener(this);

    private final IBinder binder = new LocalBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // If the application is shutting down, the service stops without building analyzers or
        // binding, leaving handlers empty and the other fields null; notifyLocation and onDestroy
        // check for that state.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            handlers.add(new NormalPoiAnalyzer(this));
            handlers.add(new AdsPoiAnalyzer(this));

            // The aggregator gets the same handlers list, so it sees the two analyzers added just
            // above.
            dispatcher = new PoiAggregator(this, handlers);
            poiSender = new PoiImageCache(this);

            // BIND_AUTO_CREATE creates LocationService if needed; fixes only arrive after
            // onServiceConnected registers the listener.
            bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class), connection, Context.BIND_AUTO_CREATE);
            networkStatus = new NetworkStatusManager();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listener removal and unbinding run only if the binding completed. unbindService throws
        // IllegalArgumentException for a connection that is not registered, and that is logged
        // rather than rethrown.
        if (locationService != null) {
            locationService.removeListener(locationListener);
            try {
                unbindService(connection);
            } catch (IllegalArgumentException iae) {
                Logger.logException(iae);
            }
            locationService = null;
        }
        // Every analyzer is released; after an early stop the list is empty and the loop does
        // nothing.
        if (handlers != null) {
            for (PoiAnalyzer analyzer : handlers) {
                analyzer.release();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            // Extras pick an analyzer and a command, and missing keys read as 0. For example, a
            // matching poi_type with poi_command 5 and poi_id 42 calls promoteById(42) on that
            // type's analyzer.
            if (intent != null && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();

                final int poiType = bundle.getInt("poi_type", 0);
                final int cmd = bundle.getInt("poi_command", 0);
                final int idx = bundle.getInt("poi_idx", 0);
                final long poiId = bundle.getLong("poi_id", 0);

                if (poiType != 0) {
                    PoiAnalyzerType type = PoiAnalyzerType.fromCode(poiType);

                    // Command codes: 4 promotes by index, 5 promotes by id, 1 pauses, 2 stops, and
                    // any other value, including a missing command (0), resets the analyzer.
                    if (cmd == 4) {
                        showInformAt(type, idx);
                    } else if (cmd == 5) {
                        showInformById(type, poiId);
                    } else if (cmd == 1) {
                        pausePoiType(type);
                    } else if (cmd == 2) {
                        cancelPoiType(type);
                    } else {
                        closePoiType(type);
                    }
                }
                // Runs even when poi_type is 0, pushing the current best fix through the
                // analyzers.
                notifyLocation(LocationServiceControl.getBestLocation());
            }
        }
        // START_NOT_STICKY: after being killed the system does not restart the service to
        // redeliver a null intent.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public void processPois(final List<AbstractPoi> ppois) {
        // Only POIs without an image id go to the analyzers; all of them go to the image cache.
        List<AbstractPoi> pois = new ArrayList<>();
        for (AbstractPoi poi : ppois) {
            // Every element must be a Poi for this cast to succeed.
            if (((Poi) poi).getPoiImageId() == 0)
                pois.add(poi);
        }
        // The image cache answers through onLoaded, which dispatches its own list to the analyzers
        // as well.
        dispatchPois(pois);
        sendPois(ppois);

        // The network status manager gets a copy of the best location, if there is one, as a
        // location update.
        if (LocationServiceControl.getBestLocation() != null) {
            Location location = new Location(LocationServiceControl.getBestLocation());
            networkStatus.onLocationUpdate(location);
        }
    }

    public void resetNetworkStatus() {
        networkStatus.onLocationLost();
    }

    private void dispatchPois(List<AbstractPoi> pois) {
        // The normal analyzer is used without a null check, while the advertisement analyzer is
        // updated only when findAnalyzer finds one.
        PoiAnalyzer analyzer = findAnalyzer(PoiAnalyzerType.NORMAL_POI);
        analyzer.updatePois(pois);

        if (findAnalyzer(PoiAnalyzerType.ADVERTISEMENT_POI) != null) {
            findAnalyzer(PoiAnalyzerType.ADVERTISEMENT_POI).updatePois(pois);
        }
    }

    private void sendPois(List<AbstractPoi> pois) {
        poiSender.requestImages(pois);
    }

    /**
     * Image cache callback: dispatches the loaded POIs, then re-runs location analysis so they are
     * evaluated against the current best fix.
     */
    @Override
    public void onLoaded(List<AbstractPoi> pois) {
        dispatchPois(pois);

        notifyLocation(LocationServiceControl.getBestLocation());
    }

    /**
     * Image loading errors are ignored, and the analyzers keep the POI lists they already have.
     */
    @Override
    public void onError() {
    }

    private void pausePoiType(PoiAnalyzerType type) {
        findAnalyzer(type).pause();
    }

    private void cancelPoiType(PoiAnalyzerType type) {
        Logger.logInfo("PoiAnalyzerService - cancel");
        findAnalyzer(type).stop();
    }

    private void closePoiType(PoiAnalyzerType type) {
        Logger.logInfo("PoiAnalyzerService - close");
        findAnalyzer(type).reset();
    }

    private void showInformAt(PoiAnalyzerType type, int idx) {
        Logger.logInfo("PoiAnalyzerService - showInform: " + idx);
        findAnalyzer(type).promoteAt(idx);
    }

    private void showInformById(PoiAnalyzerType type, long pid) {
        Logger.logInfo("PoiAnalyzerService - showInformById: " + pid);
        findAnalyzer(type).promoteById(pid);
    }

    /**
     * Linear search over the filter type of each analyzer; returns null when none matches.
     */
    public PoiAnalyzer findAnalyzer(PoiAnalyzerType type) {
        PoiAnalyzer filter = null;
        for (PoiAnalyzer f : handlers) {
            if (f.getFilter().getType() == type) {
                filter = f;
                break;
            }
        }
        return filter;
    }

    /**
     * Entry point for fixes from AnalyzerLocationListener, onStartCommand, onLoaded and
     * refreshLocation; null locations are ignored. The order is every analyzer, then the
     * aggregator, then the network distance check, and an exception is logged and skips the
     * remaining steps for that fix.
     */
    void notifyLocation(Location location) {
        try {
            if (location != null) {
                for (PoiAnalyzer handler : handlers) {
                    handler.onLocation(location);
                }
                // dispatcher and networkStatus are null when onCreate stopped early.
                if (dispatcher != null) {
                    dispatcher.onLocation(location);
                }
                if (networkStatus != null) {
                    networkStatus.checkDistance(location);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void refreshLocation() {
        notifyLocation(LocationServiceControl.getBestLocation());
    }

    /**
     * PoiInfoListener callback: logs the status and forwards it to each nearest listener in
     * registration order.
     */
    @Override
    public void onInfoReady(InformStatus status) {
        Logger.logInfo("PoiAnalyzerService - onNearestStatusChanged: " + status);
        if (nearestListeners != null) {
            for (InformStatusListener listener : nearestListeners) {
                listener.onNearestStatusChanged(status);
            }
        }
    }

    /**
     * Only for normal POIs: when an activity class is registered and the app-background preference
     * is set, it starts that activity. FLAG_ACTIVITY_NEW_TASK is needed because it starts from a
     * non-activity context.
     */
    @Override
    public void onRouteReset(PoiAnalyzerType type) {
        if (type == PoiAnalyzerType.NORMAL_POI) {
            Class<?> activity = AppRegistry.getPoiActivityClass();
            if (activity != null && PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
                Intent intent = new Intent(getBaseContext(), activity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(intent);
            }
        }
    }

    /**
     * Forwards route info for one analyzer type to each PoiListener; isVisible arrives there as
     * the passedNow parameter.
     */
    @Override
    public void onRouteInfo(PoiAnalyzerType type, List<InformStatus> statuses, boolean isVisible) {
        if (listeners != null) {
            for (PoiListener listener : listeners) {
                listener.onRouteInfo(type, statuses, isVisible);
            }
        }
    }

    /**
     * A listener is added only once; adding it again does nothing.
     */
    public void addNearestListener(InformStatusListener listener) {
        if (nearestListeners != null && !nearestListeners.contains(listener)) {
            nearestListeners.add(listener);
        }
    }

    /**
     * Returns true only if the listener was registered and has now been removed.
     */
    public boolean removeNearestListener(InformStatusListener listener) {
        return nearestListeners != null && nearestListeners.remove(listener);
    }

    public void addPoiListener(PoiListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean removePoiListener(PoiListener listener) {
        return listeners != null && listeners.remove(listener);
    }

}
