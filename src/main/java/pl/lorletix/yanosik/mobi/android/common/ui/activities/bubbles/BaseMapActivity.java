/*
 * Shared map-screen controller that an Activity owns and drives through onResume and onPause. The
 * constructor builds the panels, POI buttons, bubble HUD and route POI analyzer. registerReceivers
 * registers local broadcast receivers and binds the location and POI services, and
 * releaseResources unregisters and unbinds them. Each receiver and connection is a separate class
 * that holds this object as owner and writes into its package-private fields, so they share state
 * such as screenState, locationFix and poiAnalyzer. Subclasses supply the abstract hooks that
 * these helpers call.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageButton;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDefinition;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayManager;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatusListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.RoutePoiAnalyzer;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.RoutePoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.StatisticsManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard.DashboardActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.menu.BaseSideMenu;
import pl.lorletix.yanosik.mobi.android.common.ui.views.MessageInfoView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeedTextView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SysInfoView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.TextMessageView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.PoiButtonsController;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public abstract class BaseMapActivity {

  /**
   * Host activity, used for views, resources, the LocalBroadcastManager context, service binding
   * and startActivity by the receivers.
   */
  public Activity activity;
  protected SysInfoView infoPanel;
  public PoiButtonsController poiButtonsView;
  protected TextMessageView alertPanel;
  public BaseSideMenu overlay;

  public BubbleManager hud;

  /**
   * Last speed in km/h, written on the UI thread by SpeedUpdateRunnable from the location
   * service's last stored fix.
   */
  int currentSpeed = 0;

  RoutePoiAnalyzer poiAlertNotifier;

  /**
   * Flipped by each alerting updateRoutePoi call that carries points, so the bubble alternates
   * between points and text.
   */
  private boolean routeAlertActive;

  /**
   * Null until LocationServiceConnection delivers the bound service; releaseResources clears it
   * again, and its value decides whether that method unbinds.
   */
  LocationService locationService;

  public BaseMapActivity(final Activity activity) {
    this.activity = activity;
    // For a DashboardActivity only activity is set; infoPanel, poiButtonsView, alertPanel,
    // speedView, hud and poiAlertNotifier all stay null.
    if (activity instanceof DashboardActivity) {
      return;
    }

    infoPanel = new SysInfoView(activity);

    poiButtonsView = new PoiButtonsController(activity);

    alertPanel = new TextMessageView(activity);
    // poiButtonsListener is already set here because instance field initializers run before the
    // constructor body; the same holds for poiBusListener below.
    poiButtonsView.setListener(poiButtonsListener);
    speedView = (SpeedTextView) activity.findViewById(R.id.map_speedView);

    hud = new BubbleManager(activity);
    // The subclass hook runs as soon as hud exists and before poiAlertNotifier is built, so it
    // must not rely on the notifier.
    onHudReady(hud);

    poiAlertNotifier = new RoutePoiAnalyzer(poiBusListener);
    // Seeds the notifier from the route's current stops, or clears it when no route is loaded;
    // refreshNavigationNotifier repeats this later.
    if (RouteService.routePois != null) {
      poiAlertNotifier.setRoutePois(RouteService.routePois);
    } else {
      poiAlertNotifier.clearRoutePois();
    }
  }

  public void setOverlay(BaseSideMenu overlay) {
    this.overlay = overlay;
  }

  public BaseSideMenu getOverlay() {
    return overlay;
  }

  public void dismissOverlay() {
    if (overlay != null) {
      overlay.getSlidingMenu().close(false);
    }
  }

  public void toggleMenu() {
    if (overlay != null) {
      overlay.getSlidingMenu().c(true);
    }
  }

  /**
   * Screen shown: receivers and services come back and the screen's extras start.
   */
  public void onResume() {
    registerReceivers();
    onInitExtras();
  }

  /**
   * Screen left: receivers and services are released and the screen's extras stop.
   */
  public void onPause() {
    releaseResources();
    // The info panel speed is reset after the release, so a paused screen does not keep the last
    // reading.
    refreshInfoPanel();
  }

  /**
   * Receivers and services follow onResume and onPause, so nothing starts here.
   */
  public void onStart() {
  }

  public void onStop() {
  }

  public void setMenuIcon(int icon) {
    ImageButton menuBtn = (ImageButton) activity.findViewById(R.id.sysInfo_menu);
    menuBtn.setImageResource(icon);
  }

  private pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.PoiButtonsListener poiButtonsListener = new PoiButtonsListener(this);

  public void registerReceivers() {
    registerReceiver(statisticsReceiver, "statistics");
    registerReceiver(nerkReceiver, "nerk_stu");
    registerReceiver(networkStatusReceiver, "ping_stu");
    registerReceiver(textMessageReceiver, "text_message_receiver");
    // The same receiver is registered for two actions and branches on the action; the single
    // unregisterReceiver call in releaseResources removes both filters.
    registerReceiver(textMessageReceiver, "thanks_message_receiver");
    registerReceiver(undercoverReceiver, "und_rec");
    registerReceiver(highwayReceiver, "pl.lorletix.yanosik.mobi.android.HIGHWAY_ACTION");
    registerReceiver(playFinishedReceiver, "pl.lorletix.yanosik.mobi.android.ACTION_PLAY_FINISHED");
    registerReceiver(autostopReceiver, "pl.lorletix.yanosik.mobi.android.action.autostopTrack.newMessages");
    registerReceiver(routePoiReceiver, "route-pois-receiver");
    registerReceiver(zoneReceiver, "pl.lorletix.yanosik.mobi.android.action.CAR_PARKING");
    registerReceiver(nearChReceiver, "near-ch-rec");

    Intent loc = new Intent(YanosikApplication.getAppContext(), LocationService.class);
    // Binding is asynchronous, so locationService and poiAnalyzer are filled in later by the
    // connection callbacks; BIND_AUTO_CREATE starts each service if it is not running.
    activity.bindService(loc, locationServiceConn, Context.BIND_AUTO_CREATE);

    Intent i = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
    activity.bindService(i, poiServiceConnection, Context.BIND_AUTO_CREATE);

    // These run after every receiver is registered, so whatever the managers broadcast now reaches
    // this screen.
    StatisticsManager.broadcastStatistics();
    NetworkStatusManager.broadcastStates();

    // When called from onResume, this runs before either connection callback, because the main
    // thread delivers those only after this method returns; both service fields are still null
    // here.
    onServicesBound();
  }

  public void releaseResources() {
    unregisterReceiver(statisticsReceiver);
    unregisterReceiver(nerkReceiver);
    unregisterReceiver(networkStatusReceiver);
    unregisterReceiver(textMessageReceiver);
    unregisterReceiver(undercoverReceiver);
    unregisterReceiver(highwayReceiver);
    unregisterReceiver(playFinishedReceiver);
    unregisterReceiver(routePoiReceiver);
    unregisterReceiver(autostopReceiver);
    unregisterReceiver(zoneReceiver);
    unregisterReceiver(nearChReceiver);
    // Unbinding happens only once a connection has delivered the service; the listener is removed
    // first so the service stops calling into this screen.
    if (locationService != null) {
      locationService.removeListener(locationListener);
      try {
        activity.unbindService(locationServiceConn);

      } catch (IllegalArgumentException e) {
        Logger.logException(e);
      }
      locationService = null;
    }
    if (poiAnalyzer != null) {
      poiAnalyzer.removeNearestListener(poiListener);
      poiAnalyzer.removePoiListener(poiEventListener);
      try {
        activity.unbindService(poiServiceConnection);
      } catch (IllegalArgumentException e) {
        Logger.logException(e);
      }
      poiAnalyzer = null;
    }

    if (poiButtonsView != null) {
      poiButtonsView.release();
    }
    MessageInfoView.hide();

    // statsTracker is static, so stopping it here affects every instance; nulling it lets a later
    // release skip it.
    if (statsTracker != null) {
      statsTracker.stop();
      statsTracker = null;
    }

    // The subclass hook runs last, after every receiver, service and the tracker have been
    // released.
    onReleased();
  }

  protected void onInitExtras() {
  }

  /**
   * The base version only clears the displayed speed; subclasses can extend it.
   */
  protected void refreshInfoPanel() {
    infoPanel.resetSpeed();
  }

  /**
   * Local broadcasts stay inside the app process; each call wraps one action in its own
   * IntentFilter.
   */
  protected void registerReceiver(BroadcastReceiver rec, String action) {
    LocalBroadcastManager.getInstance(activity).registerReceiver(rec, new IntentFilter(action));
  }

  protected void unregisterReceiver(BroadcastReceiver rec) {
    LocalBroadcastManager.getInstance(activity).unregisterReceiver(rec);
  }

  protected void updateRoutePoi(ServiceStopType type, String text, boolean alertEnable, boolean plusVisible, int points) {
    // Only the MAP and SUMMARY_MAP states show the route bubble; any other state, including null,
    // ignores the update.
    if (getScreenState() == ActivityKind.MAP || getScreenState() == ActivityKind.SUMMARY_MAP) {
      if (type == ServiceStopType.EMPTY) {
        hud.getBubbleView().hideBubble(BubbleType.ROUTE_POI);
      } else {
        // A missing bubble skips the icon and text changes, but showBubble below is still called.
        Bubble bubble = hud.getBubbleView().findBubble(BubbleType.ROUTE_POI);
        if (bubble != null) {
          // The stop type picks the drawable id passed to setIconResId; any other type keeps the
          // earlier one.
          if (type == ServiceStopType.RESTAURANT) {
            bubble.setIconResId(R.drawable.ic_restaurant);
          }
          if (type == ServiceStopType.PETROL_STATION) {
            bubble.setIconResId(R.drawable.ic_petrol_station);
          }
          if (text != null && text.length() > 0) {
            bubble.setText(text);
          }
          if (alertEnable) {
            // Alternates between showing the points and the text on successive alerts
            if (points != 0 && !routeAlertActive) {
              routeAlertActive = true;
            } else {
              routeAlertActive = false;
            }
            if (routeAlertActive) {
              bubble.setText("");
              bubble.setDiscountPercent(points);
            } else {
              if (text != null && text.length() > 0) {
                bubble.setText(text);
              }
              bubble.setDiscountPercent(0);
            }
            // Alerting uses the red circle background; otherwise the bubble gets a transparent one
            // and no discount.
            bubble.setIcon(activity.getResources().getDrawable(R.drawable.background_alert_circle_red));
          } else {
            bubble.setDiscountPercent(0);
            bubble.setIcon(activity.getResources().getDrawable(R.drawable.background_alert_circle_transparent));
          }
        }
        hud.getBubbleView().showBubble(BubbleType.ROUTE_POI);
      }
    }
  }

  /**
   * An open menu is closed and false returned. Otherwise the result is whether a HUD alert is
   * visible.
   */
  public boolean handleBackPressed() {
    boolean consume;
    if (overlay != null && !overlay.isMenuHidden()) {
      overlay.getSlidingMenu().close(true);
      consume = false;
    } else {
      consume = hud.isAlertVisible();
    }
    return consume;
  }

  public SysInfoView getInfoPanel() {
    return infoPanel;
  }

  public void setScreenState(ActivityKind screenState) {
    this.screenState = screenState;
  }

  public ActivityKind getScreenState() {
    return screenState;
  }

  protected void updateHighwayState() {
    // HighwayManager.enabled and highwayData are static state that HighwayReceiver sets, so this
    // restores the bubble from that state.
    if (HighwayManager.enabled) {
      hud.getBubbleView().showBubble(BubbleType.HIGHWAY);
      HighwayDefinition highway = HighwayManager.highwayData;
    } else {
      hud.getBubbleView().hideBubble(BubbleType.HIGHWAY);
    }
  }

  protected void refreshNavigationNotifier() {
    if (RouteService.routePois != null) {
      // Same branch as the constructor, for when RouteService.routePois has changed since then.
      poiAlertNotifier.setRoutePois(RouteService.routePois);
    } else {
      poiAlertNotifier.clearRoutePois();
    }
  }

  abstract protected void onServicesBound();

  /**
   * Receives the two counts from onCountsChanged, posted to the UI thread by MapSizeRunnable.
   */
  abstract protected void onMapSizeChanged(int inUse, int inView);

  /**
   * Called directly from LocationListener2 on the listener's thread, unlike the fix and count
   * hooks, which are posted to the UI thread.
   */
  abstract protected void onLocationChanged(Location location);

  abstract protected void onFixChanged(LocationStatus fix);

  /**
   * Called when a POI alert button is clicked; onPoiCancelled follows a click on the navigation
   * button.
   */
  abstract protected void onPoiReceived(PoiType poiType);

  abstract protected void onPoiCancelled();

  abstract protected void onStatisticsUpdated(DriveStatistics stats);

  abstract protected void onHudReady(BubbleManager hud);

  abstract protected void onReleased();

  SpeedTextView speedView;
  /**
   * Null until setScreenState is called; receivers compare it with MAP to choose between the HUD
   * and a separate screen.
   */
  ActivityKind screenState;
  ConnectionState networkStatus;
  /**
   * Written by LocationFixRunnable and read together with networkStatus when the POI buttons
   * refresh.
   */
  LocationStatus locationFix;

  /**
   * Set by PoiServiceConnection once the service is bound, and cleared in releaseResources.
   */
  PoiAnalyzerService poiAnalyzer;


  private ServiceConnection poiServiceConnection = new PoiServiceConnection(this);

  InformStatusListener poiListener = new PoiListenerAdapter(this);

  PoiListener poiEventListener = new PoiBatchAdapter(this);

  private BroadcastReceiver autostopReceiver = new AutostopReceiver(this);

  private RoutePoiListener poiBusListener = new RoutePoiListenerAdapter(this);

  private BroadcastReceiver playFinishedReceiver = new PlayFinishedReceiver(this);

  private BroadcastReceiver statisticsReceiver = new StatisticsReceiver(this);

  private BroadcastReceiver nerkReceiver = new NetworkStatusReceiver(this);

  private BroadcastReceiver networkStatusReceiver = new NetworkStatusReceiver2(this);

  private BroadcastReceiver routePoiReceiver = new RoutePoiReceiver(this);

  private BroadcastReceiver nearChReceiver = new NearChReceiver(this);

  private ServiceConnection locationServiceConn = new LocationServiceConnection(this);

  /**
   * Registered with the location service on connect and removed before unbinding.
   */
  LocationListener2 locationListener = new LocationListener2(this);

  private BroadcastReceiver textMessageReceiver = new TextMessageReceiver(this);

  private BroadcastReceiver undercoverReceiver = new UndercoverReceiver(this);
  private BroadcastReceiver zoneReceiver = new ZoneReceiver(this);
  private BroadcastReceiver highwayReceiver = new HighwayReceiver(this);

  private static Countdown statsTracker;

}
