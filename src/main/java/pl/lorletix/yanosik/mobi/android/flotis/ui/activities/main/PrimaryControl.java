/*
 * Base controller for the main screen. The constructor builds the speed meter, button views, POI
 * bar and bubble panel, and wires them to small listener classes in this package that call back
 * into it. bindServices registers local broadcast receivers, binds the location, POI analyser and
 * car-parking services, then calls onInit; onStop undoes both and calls onCleanup, so the two are
 * meant to be called in pairs. Subclasses supply the abstract hooks for actions, location,
 * position, statistics and POI changes. The listener classes read and write its package-private
 * fields, such as currentLocation, speed and highwayActive, directly.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatusListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.RoutePoiAnalyzer;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.RoutePoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.StatisticsManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.Bubble;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleType;
import pl.lorletix.yanosik.mobi.android.common.ui.menu.BaseSideMenu;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeedTextView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SysInfoView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.TextMessageView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.MessageInfoView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.PoiButtonsController;
import pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.PoiButtonsListener;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.function.FlotisFunction;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.buttons.ButtonActionListener;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.buttons.ButtonsView;

/**
 * Glowna klasa. Zajmuje sie przyjmowaniem zdarzen i uruchamianiem dodatkowych aktywnosci.
 */
public abstract class PrimaryControl {

    /**
     * Host activity. Views, resources, service binding and the local broadcast manager all go
     * through it, and the receivers use it to start activities.
     */
    protected Activity activity;

    /**
     * Screen kind, set through setMode and null until then. The receivers test it against MAP, and
     * showRoutePoi also against SUMMARY_MAP, before they touch the bubbles.
     */
    ActivityKind mode;

    /**
     * Receives speed, GPS status and network state updates from SpeedUpdater,
     * LocationChangeRunnable and NetworkStatusReceiver2.
     */
    protected SysInfoView speedMeter;

    protected ButtonsView buttonsView;

    /**
     * Found by id in the activity layout, so it is null when the layout lacks that view;
     * SpeedUpdater checks for that case.
     */
    protected SpeedTextView speedView;

    protected BaseSideMenu sideMenu;

    /**
     * Toggled by showRoutePoi on each on-route call with a nonzero promo percent. This makes the
     * route POI bubble alternate between the discount and the text.
     */
    private boolean alertFlag;

    /**
     * Komunikat w obszarze glownym
     */
    protected TextMessageView alertView;

    protected PoiButtonsController poiButtons;

    /**
     * Receivers show and hide the highway, route POI and zone bubbles and the stored messages on
     * this panel.
     */
    BubbleManager mainPanel;

    /**
     * Written by HighwayReceiver: set on highway_in and cleared on highway_out and highway_off.
     */
    boolean highwayActive = false;

    /**
     * Set by LocationServiceConnection on connect. onStop removes the listener and unbinds only
     * when it is non-null, then resets it to null.
     */
    LocationService locationService;

    /**
     * Latest status stored by LocationChangeRunnable on the UI thread.
     */
    LocationStatus currentLocation;

    /**
     * Stan polaczenia sieciowego
     */
    ConnectionState networkStatus;

    /**
     * onStop removes both POI listeners and unbinds only when this is non-null, then clears it.
     */
    PoiAnalyzerService poiAnalyzer;

    /**
     * Created in the constructor with routePoiCallback as its listener. It is loaded with route
     * POIs from RouteService and fed each location fix by LocationUpdateListener.
     */
    RoutePoiAnalyzer routePoiController;

    /**
     * Predkosc pojazdu w km/h
     */
    int speed = 0;

    public PrimaryControl(Activity root) {
        this.activity = root;
        speedMeter = new SysInfoView(activity);
        buttonsView = new ButtonsView(activity);
        // buttonsListener is declared further down, but every field initializer runs before the
        // constructor body, so it is already set here. The same holds for poiButtonsListener and
        // routePoiCallback.
        buttonsView.setListener(buttonsListener);
        speedView = (SpeedTextView) activity.findViewById(R.id.map_speedView);
        alertView = new TextMessageView(activity);
        poiButtons = new PoiButtonsController(activity);
        poiButtons.setListener(poiButtonsListener);
        mainPanel = new BubbleManager(activity);

        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers and constructor body.
        onRoutePanelReady(mainPanel);

        routePoiController = new RoutePoiAnalyzer(routePoiCallback);
        // The route POI list is static in RouteService and may already exist when the screen is
        // created; otherwise the analyzer starts empty.
        if (RouteService.routePois != null) {
            routePoiController.setRoutePois(RouteService.routePois);
        } else {
            routePoiController.clearRoutePois();
        }
    }

    /**
     * Called both for the buttons view's primary click and for the POI bar's navigation button.
     */
    protected abstract void onPrimaryAction();

    /**
     * Until this is called, getMode returns null, and the route POI, zone and MAP-only message
     * handling treat the screen as not a map.
     */
    public void setMode(ActivityKind mode) {
        this.mode = mode;
    }

    public void setSideMenu(BaseSideMenu fragment) {
        this.sideMenu = fragment;
    }

    public BaseSideMenu getSideMenu() {
        return this.sideMenu;
    }

    public void toggleSideMenu() {
        if (sideMenu != null) {
            sideMenu.getSlidingMenu().c(false);
        }
    }

    /**
     * The listener and receiver fields below each hold one instance for the life of this object.
     * bindServices registers those same instances and onStop unregisters them by identity.
     */
    private PoiButtonsListener poiButtonsListener = new PoiButtonsHandler(this);

    private BroadcastReceiver highwayReceiver = new HighwayReceiver(this);

    protected abstract void onButtonAction(FlotisFunction function);

    private ButtonActionListener buttonsListener = new ButtonsListener(this);

    protected abstract void onInit();

    private ServiceConnection carParkingConnection = new CarParkingServiceConnection(this);

    private ServiceConnection poiAnalyzerConnection = new PoiServiceConnection(this);

    /**
     * Package-private so other classes here can reach it; onStop removes it from the POI analyser.
     */
    InformStatusListener poiServiceListener = new PoiServiceCallback(this);

    PoiListener poiAnalyzerListener = new PoiResultListener(this);

    private BroadcastReceiver statisticsReceiver = new StatisticsReceiver(this);

    private BroadcastReceiver nerkReceiver = new NetworkStatusReceiver(this);

    private BroadcastReceiver networkStatusReceiver = new NetworkStatusReceiver2(this);

    private BroadcastReceiver routePoisReceiver = new RoutePoisReceiver(this);

    private ServiceConnection locationServiceConnection = new LocationServiceConnection(this);

    /**
     * Package-private so LocationServiceConnection can register it with the location service.
     */
    LocationListener2 locationListener = new LocationUpdateListener(this);

    private BroadcastReceiver thanksMessageReceiver = new ThanksMessageReceiver(this);

    private BroadcastReceiver undercoverReceiver = new UndercoverInfoReceiver(this);

    private BroadcastReceiver zoneReceiver = new ZoneReceiver(this);

    /**
     * Metoda wywolywana pierwszy raz po zbudowaniu panelu glolnego interfejsu.
     */
    protected abstract void onRoutePanelReady(BubbleManager manager);

    /**
     * Rejestruje odbiorniki zdarzen i podlacza uslugi
     */
    public void bindServices() {
        // Each receiver is registered with the app-local LocalBroadcastManager for one action.
        // thanksMessageReceiver gets two actions, but ThanksMessageReceiver reacts only to
        // thanks_message_receiver.
        registerReceiver(statisticsReceiver, "statistics");
        registerReceiver(nerkReceiver, "nerk_stu");
        registerReceiver(networkStatusReceiver, "ping_stu");
        registerReceiver(thanksMessageReceiver, "text_message_receiver");
        registerReceiver(thanksMessageReceiver, "thanks_message_receiver");
        registerReceiver(undercoverReceiver, "und_rec");
        registerReceiver(highwayReceiver, "pl.lorletix.yanosik.mobi.android.HIGHWAY_ACTION");
        registerReceiver(routePoisReceiver, "route-pois-receiver");
        registerReceiver(playFinishedReceiver, "pl.lorletix.yanosik.mobi.android.ACTION_PLAY_FINISHED");
        registerReceiver(routePoisReceiver, "route-pois-receiver");
        registerReceiver(zoneReceiver, "pl.lorletix.yanosik.mobi.android.action.CAR_PARKING");

        // BIND_AUTO_CREATE creates each service if it is not running. The connection callbacks
        // arrive later on the main thread, not before bindServices returns.
        Intent locationServiceIntent = new Intent(YanosikApplication.getAppContext(), LocationService.class);
        activity.bindService(locationServiceIntent, locationServiceConnection, Context.BIND_AUTO_CREATE);

        Intent poiServiceIntent = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
        activity.bindService(poiServiceIntent, poiAnalyzerConnection, Context.BIND_AUTO_CREATE);

        Intent intent = new Intent(YanosikApplication.getAppContext(), CarParkDetectionService.class);
        activity.bindService(intent, carParkingConnection, Context.BIND_AUTO_CREATE);

        // Called after all receivers are registered, so any local broadcasts these trigger can
        // already be delivered.
        StatisticsManager.broadcastStatistics();

        NetworkStatusManager.broadcastStates();

        // Runs once every receiver is registered and every bind requested; the service connections
        // may not have fired yet.
        onInit();
    }

    protected abstract void onCleanup();

    protected abstract void onPoiChanged(PoiType poiType);

    protected abstract void onDimensionsChanged(int counts, int locationPoints);

    protected abstract void onLocationChanged(Location location);

    protected abstract void onStatisticsUpdated(DriveStatistics value);

    protected abstract void onPositionChanged(LocationStatus location);

    /**
     * Wywolasz gdy przestaniemy interesować sie ekranem glownym
     */
    public void onStop() {
        // Every receiver registered in bindServices must also be removed here, or it stays
        // registered with the local manager after onStop.
        unregisterReceiver(statisticsReceiver);
        unregisterReceiver(nerkReceiver);
        unregisterReceiver(networkStatusReceiver);
        unregisterReceiver(thanksMessageReceiver);
        unregisterReceiver(undercoverReceiver);
        unregisterReceiver(highwayReceiver);
        unregisterReceiver(playFinishedReceiver);
        unregisterReceiver(routePoisReceiver);
        unregisterReceiver(zoneReceiver);

        // The listener is removed while the service reference is still set, before unbinding.
        if (locationService != null) {
            locationService.removeListener(locationListener);

            // unbindService throws IllegalArgumentException for a connection that is not bound;
            // the exception is logged and cleanup continues.
            try {
                activity.unbindService(locationServiceConnection);
            } catch (IllegalArgumentException exc) {
                Logger.logException(exc);
            }
            locationService = null;
        }

        if (poiAnalyzer != null) {
            poiAnalyzer.removeNearestListener(poiServiceListener);
            poiAnalyzer.removePoiListener(poiAnalyzerListener);
            try {
                activity.unbindService(poiAnalyzerConnection);
            } catch (IllegalArgumentException exc) {
                Logger.logException(exc);
            }
            poiAnalyzer = null;
        }
        // Unbound without a check because no reference to this service is kept; the catch covers a
        // connection that was never bound.
        try {
            activity.unbindService(carParkingConnection);
        } catch (IllegalArgumentException exc) {
            Logger.logException(exc);
        }

        buttonsView.release();

        MessageInfoView.hide();

        // Runs last, so subclasses clean up after receivers and services have been released.
        onCleanup();
    }

    /**
     * Zerowanie predkosci.
     */
    protected void clearSpeed() {
        speedMeter.resetSpeed();
    }

    /**
     * Rejestr rozglosnika do nasluchiwania zdarzen
     */
    protected void registerReceiver(BroadcastReceiver receiver, String action) {
        // LocalBroadcastManager only delivers broadcasts sent through the same manager inside this
        // process, and delivers them on the main thread.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(action));
    }

    /**
     * Wyrejestrowanie rozglosnika
     */
    protected void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }

    /**
     * Wyswietlenie informacji o zblizaniu sie do punktu POI trasy
     */
    protected void showRoutePoi(ServiceStopType type, String text, boolean onRoute, boolean notifyPriceChanged, int promoPercent) {
        // Only MAP and SUMMARY_MAP show route POI bubbles. In any other mode, including a null
        // mode, the call does nothing.
        if ((getMode() == ActivityKind.MAP) || (getMode() == ActivityKind.SUMMARY_MAP)) {
            // EMPTY hides the bubble. Any other type updates the bubble if it is found and then
            // shows it, so a missing bubble is still shown without updates.
            if (type == ServiceStopType.EMPTY) {
                mainPanel.getBubbleView().hideBubble(BubbleType.ROUTE_POI);
            } else {
                Bubble bubble = mainPanel.getBubbleView().findBubble(BubbleType.ROUTE_POI);
                if (bubble != null) {
                    // Only RESTAURANT and PETROL_STATION change the icon; other types keep the
                    // current one.
                    if (type == ServiceStopType.RESTAURANT) {
                        bubble.setIconResId(R.drawable.ic_restaurant);
                    }
                    if (type == ServiceStopType.PETROL_STATION) {
                        bubble.setIconResId(R.drawable.ic_petrol_station);
                    }
                    // Null or empty text leaves the previous text in place. RoutePoisReceiver
                    // always passes an empty string, so its calls never replace the text.
                    if ((text != null) && (text.length() > 0)) {
                        bubble.setText(text);
                    }
                    if (onRoute) {

                        // Example: three on-route calls with promoPercent 10 set alertFlag to
                        // true, false, true. The bubble shows the 10 discount, then the text, then
                        // the discount again. A call with 0 resets the flag to false.
                        if (promoPercent != 0 && !alertFlag) {
                            alertFlag = true;
                        } else {
                            alertFlag = false;
                        }

                        // In discount mode the text is set empty while the discount percent is
                        // applied.
                        if (alertFlag) {
                            bubble.setText("");
                            bubble.setDiscountPercent(promoPercent);
                        } else {
                            if ((text != null) && (text.length() > 0)) {
                                bubble.setText(text);
                            }
                            bubble.setDiscountPercent(0);
                        }
                        // On-route stops get the red circle background. Off-route stops get the
                        // transparent one and no discount, and alertFlag is left as it was.
                        bubble.setIcon(activity.getResources().getDrawable(R.drawable.background_alert_circle_red));
                    } else {
                        bubble.setDiscountPercent(0);
                        bubble.setIcon(activity.getResources().getDrawable(R.drawable.background_alert_circle_transparent));
                    }
                }
                mainPanel.getBubbleView().showBubble(BubbleType.ROUTE_POI);
            }
        }
    }

    /**
     * Package-private listener handed to routePoiController in the constructor.
     */
    RoutePoiListener routePoiCallback = new RoutePoiCallback(this);

    private BroadcastReceiver playFinishedReceiver = new PlayFinishedReceiver(this);

    /**
     * Returns false after using the press to hide the POI buttons or close the menu; otherwise
     * returns whether the main panel's alert is visible.
     */
    public boolean handleBack() {
        // One back press closes at most one of the two, the POI bar first.
        if (poiButtons.isVisible()) {
            poiButtons.hide(true);
            return false;
        }

        if (sideMenu != null && !sideMenu.isMenuHidden()) {
            sideMenu.getSlidingMenu().close(true);
            return false;
        }

        return mainPanel.isAlertVisible();
    }

    public ActivityKind getMode() {
        return mode;
    }
}
