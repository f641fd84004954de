/*
 * Controller for the map screen inside a host Activity. The constructor looks up the map view and
 * its panels, wires click, touch and menu listeners, and builds the four-entry map menu from
 * stored preferences. Each listener is a small class that holds this screen and uses its
 * package-private fields (mapView, prefs, guideManager, tapOverlay, mapHelper) directly. Once
 * services are bound, onServicesBound starts the side-menu overlay, registers five broadcast
 * receivers and schedules auto-centring; onReleased undoes each of those steps. The preference
 * keys "extra-key-map-mode", "extra-key-map-perspective" and "extra-key-map-rotating" decide the
 * menu entries' titles and icons, and those entries sit at page indices 1, 2 and 0.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ActivityStatsAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ActivityType;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.map.status.StatusMessage;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapViewCallbacks;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.poi.VoicePoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.DangerActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.UndercoverNotifyActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BaseMapActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleManager;
import pl.lorletix.yanosik.mobi.android.common.ui.menu.MenuAction;
import pl.lorletix.yanosik.mobi.android.common.ui.views.MapMenuPager;
import pl.lorletix.yanosik.mobi.android.common.ui.views.MenuItemAction;
import pl.lorletix.yanosik.mobi.android.common.ui.views.NaviGuideView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.NaviStatsView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.NavigateToView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuItem;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.HybridMapView;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

public class MapScreen extends BaseMapActivity {

	/**
	 * Static, so the value is shared by every instance; MapModeToggleListener writes true for day
	 * and false for night, together with the "extra-key-map-mode" preference.
	 */
	public static boolean dayMode = true;

	/**
	 * Receives every location update through onLocationChanged.
	 */
	NaviStatsView locationPanel;

	NaviGuideView infoPanel2;

	HybridMapView mapView;

	private View mapInfoView;

	private TextView mapInfoText;

	private TextView onlineStatsText;

	private View menuLayout;

	View extraLayout;

	private ImageView trackStatsDiode;

	private ImageButton centerButton;

	VoicePoiNotifier poiManager;

	NavButtonsController guideManager;

	MenuLayoutController menuLayoutController;

	private MapMenuPager mapMenu;

	/**
	 * Starts true and is read through isFollowing; this class never changes it.
	 */
	boolean mapFollowing = true;

	/**
	 * Preference store from PreferencesProvider that holds the map menu toggles. defaultPrefs
	 * below is the app's default store, which holds "track_stats_running".
	 */
	SharedPreferences prefs;

	SharedPreferences defaultPrefs;

	/**
	 * Set by NotifyClickListener when the notify button opens the POI buttons, and attached to the
	 * report started in onPoiReceived; null until the first such click.
	 */
	GpsPosition lastGpsPosition;

	/**
	 * Group index returned by overlay.addGroup. It starts at 0, so the first time
	 * registerReceivers runs, hasGroup(0) decides whether the group is added.
	 */
	private int menuGroup;

	AutoCenterController mapHelper;

	NavigateToView tapOverlay;

	/**
	 * These receivers and listeners, like the listener fields further down, are created during
	 * field initialisation with this screen as their owner.
	 */
	private MenuAction menuCallback = new MenuHideListener(this);

	private OnGroupCollapseListener groupCollapseListener = new MenuGroupCollapseListener(this);

	private OnGroupExpandListener groupExpandListener = new MenuGroupExpandListener(this);

	private BroadcastReceiver ivReceiver = new MapInfoReceiver(this);

	private BroadcastReceiver notifyInReceiver = new NavigationReceiver(this);

	private BroadcastReceiver laneAssistReceiver = new EmptyReceiver(this);

	private BroadcastReceiver navStatReceiver = new MapNavStateReceiver(this);

	private BroadcastReceiver suPReceiver = new MapModeReceiver(this);

	public MapScreen(Activity activity) {
		super(activity);
		setScreenState(ActivityKind.MAP);

		locationPanel = new NaviStatsView(activity);
		infoPanel2 = new NaviGuideView(activity);

		// The POI report buttons start hidden; NotifyClickListener later shows them for 10000.
		poiButtonsView.hide(false);
		poiButtonsView.setPanelClickable(true);

		this.prefs = PreferencesProvider.getInstance(activity).getPreferences();
		this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(YanosikApplication.getAppContext());

		// The listener fields declared further down are already set at this point, because Java
		// runs field initialisers after super() and before the rest of the constructor body.
		this.mapView = (HybridMapView) activity.findViewById(ViewIds.map_mapView);
		this.mapView.setOnTouchListener(mapTouchListener);
		this.mapView.setOnMapEventListener(mapEventListener);

		// These lookups may yield null if the layout lacks a view; showMapInfo and
		// updateTrackStatsDiode handle a null mapInfoView, mapInfoText or trackStatsDiode.
		this.mapInfoView = activity.findViewById(ViewIds.map_mapInfo);
		this.mapInfoText = (TextView) activity.findViewById(ViewIds.map_mapInfoText);
		this.onlineStatsText = (TextView) activity.findViewById(ViewIds.tv_stats_online);
		this.menuLayout = activity.findViewById(ViewIds.map_menuLayout);
		this.extraLayout = activity.findViewById(ViewIds.extra_layout);
		this.trackStatsDiode = (ImageView) activity.findViewById(ViewIds.map_trackStatsDiode);

		View notifyButton = activity.findViewById(ViewIds.map_notifyButton);
		notifyButton.setOnClickListener(notifyClickListener);
		notifyButton.setOnLongClickListener(notifyLongClickListener);
		activity.findViewById(ViewIds.map_naviButton).setOnClickListener(naviClickListener);
		// The next-guide layout uses the same search listener as the navi button.
		activity.findViewById(ViewIds.guide_nextGuideLayout).setOnClickListener(naviClickListener);
		activity.findViewById(ViewIds.guide_mainGuideLayout).setOnClickListener(guideClickListener);
		activity.findViewById(ViewIds.map_stats).setOnClickListener(statsClickListener);
		activity.findViewById(ViewIds.map_zoomIn).setOnClickListener(zoomInListener);
		activity.findViewById(ViewIds.map_zoomOut).setOnClickListener(zoomOutListener);
		activity.findViewById(ViewIds.map_settings).setOnClickListener(settingsListener);
		centerButton = (ImageButton) activity.findViewById(ViewIds.map_center);
		centerButton.setOnClickListener(centerListener);
		activity.findViewById(ViewIds.map_navigateToButton).setOnClickListener(navigateListener);
		activity.findViewById(ViewIds.map_favouriteButton).setOnClickListener(favouriteListener);
		activity.findViewById(ViewIds.map_changesButton).setOnClickListener(changesListener);

		getInfoPanel().setVisible(false);
		poiManager = new VoicePoiNotifier(activity);
		guideManager = new NavButtonsController(activity);
		menuLayoutController = new MenuLayoutController(activity);
		// The order of addMenuItem calls fixes the page indices used later: rotation is 0
		// (refreshRotatingMenu), mode is 1 (refreshModeMenu) and perspective is 2
		// (refreshPerspectiveMenu). Reordering these calls would make those methods update the
		// wrong entries.
		mapMenu = new MapMenuPager(activity, menuLayoutController);
		mapMenu.addMenuItem(null, rotatingMenuTitle(), rotatingMenuIcon(), rotationListener);
		mapMenu.addMenuItem(null, modeMenuTitle(), modeMenuIcon(), mapModeListener);
		mapMenu.addMenuItem(null, perspectiveMenuTitle(), perspectiveMenuIcon(), perspectiveListener);
		mapMenu.addMenuItem(null, StringResources.menu_map_traffic, DrawableIds.ic_menu_info, trafficInfoListener);
		// Created after mapView is assigned, because both helpers take the view.
		mapHelper = new AutoCenterController(activity, mapView);
		tapOverlay = new NavigateToView(activity, mapView);

		// Restores the recording state from the default preferences. If "track_stats_running" is
		// true, the stats button shows the stop icon and the diode is visible; otherwise it shows
		// the record icon and the diode is GONE.
		if (defaultPrefs.getBoolean("track_stats_running", false)) {
			((ImageButton) activity.findViewById(ViewIds.map_stats)).setImageResource(DrawableIds.ic_stop);
			updateTrackStatsDiode(true);
		} else {
			((ImageButton) activity.findViewById(ViewIds.map_stats)).setImageResource(DrawableIds.ic_map_rec);
			updateTrackStatsDiode(false);
		}

	}

	@Override
	public void registerReceivers() {
		super.registerReceivers();
		// add map menu stats
		if (overlay != null && !overlay.hasGroup(menuGroup)) {
			// The hasGroup check keeps the online group from being added twice if
			// registerReceivers runs again. Its five children are read back by index 0 to 4 in
			// onStatisticsUpdated, so their order here must stay in step with that method.
			menuGroup = overlay.addGroup(DrawableIds.ic_menu_online, StringResources.menu_online);
			overlay.addChild(menuGroup, StringResources.statistics_mobile_speed_camera_count, 0, menuCallback, true);
			overlay.addChild(menuGroup, StringResources.statistics_inspection_count, 0, menuCallback, true);
			overlay.addChild(menuGroup, StringResources.statistics_danger_count, 0, menuCallback, true);
			overlay.addChild(menuGroup, StringResources.statistics_stationary_speed_camera_count, 0, menuCallback, true);
			overlay.addChild(menuGroup, StringResources.statistics_frequently_notified_police_count, 0, menuCallback, true);
			overlay.refresh();
			overlay.getListView().setOnGroupCollapseListener(groupCollapseListener);
			overlay.getListView().setOnGroupExpandListener(groupExpandListener);
			overlay.getSlidingMenu().setTouchModeAbove(2);
		}
		// Reopens group 0 if MENU_GROUP_1 is set; MenuGroupCollapseListener writes false to that
		// key when group 0 collapses.
		if (overlay != null && PreferenceStore.getBoolean(PreferenceKey.MENU_GROUP_1)) {
			overlay.getListView().expandGroup(0);
		}

	}

	@Override
	protected void onStatisticsUpdated(DriveStatistics statistics) {
		// Formats the online count with grouping: 1234567 becomes "1,234,567", with the separator
		// taken from the default locale.
		onlineStatsText.setText(new DecimalFormat("###,###").format(statistics.getYanosikCount()));
		// The menu update sits inside a try. A missing overlay or group, or fewer than five
		// children, is logged rather than thrown, and the text above has already been set by then.
		try {
			// Children 0 to 4 receive their counts in the same order they were added in
			// registerReceivers.
			overlay.getGroup(menuGroup).setStat(statistics.getYanosikCount());
			((MenuItem) overlay.getChildren(menuGroup).get(0)).setStat(statistics.getMobileCount());
			((MenuItem) overlay.getChildren(menuGroup).get(1)).setStat(statistics.getInspectionCount());
			((MenuItem) overlay.getChildren(menuGroup).get(2)).setStat(statistics.getAccidentCount());
			((MenuItem) overlay.getChildren(menuGroup).get(3)).setStat(statistics.getStationaryCount());
			((MenuItem) overlay.getChildren(menuGroup).get(4)).setStat(statistics.getFrequentlyCount());
			overlay.refresh();
		} catch (IndexOutOfBoundsException e) {
			Logger.logException(e);
		} catch (NullPointerException e) {
			Logger.logException(e);
		}
	}

	@Override
	protected void onInitExtras() {
		// Resumes map rendering and shows the navigation buttons; refreshInfoPanel pauses the map,
		// cancels the buttons' timer and hides the menu.
		super.onInitExtras();
		mapView.resumeMap();
		guideManager.showButtons();
	}

	@Override
	protected void refreshInfoPanel() {
		super.refreshInfoPanel();
		mapView.pauseMap();
		guideManager.cancelTimer();
		menuLayoutController.hideMenu();
	}

	@Override
	protected void onServicesBound() {
		// Starts the side-menu overlay if there is one; onReleased stops it.
		if (overlay != null)
			overlay.start();
		// Reports a plain map activity when navigation is INACTIVE, and a navigation map activity
		// in any other state.
		if (NaviManager.getState() == NaviState.INACTIVE) {
			Logger.logError("MapControl is not in navigating mode");
			ActivityStatsAlarms.sendActivity(ActivityType.VECTOR_MAP_ACTIVITY);
		} else {
			Logger.logError("MapControl is in navigating mode");
			ActivityStatsAlarms.sendActivity(ActivityType.VECTOR_MAP_NAVI_ACTIVITY);
		}
		// Each receiver registered here is unregistered again in onReleased.
		registerReceiver(ivReceiver, "iv_receiver");
		registerReceiver(notifyInReceiver, "n_in_rec");
		registerReceiver(navStatReceiver, "nav_st");
		registerReceiver(suPReceiver, "su_p_rec");
		registerReceiver(laneAssistReceiver, "pl.lorletix.yanosik.mobi.android.ACTION_LANE_ASSIST");

		// These calls come after the receivers are registered, so anything they broadcast can
		// reach the new receivers.
		NaviNotifier.broadcastUpdate();
		NaviManager.broadcastState();
		// Schedules auto-centring; onReleased cancels this timer.
		mapHelper.scheduleAutoCenter();

		updateHighwayState();
		refreshNavigationNotifier();
	}

	@Override
	protected void onReleased() {
		// Undoes onServicesBound: it stops the overlay, unregisters the same five receivers and
		// cancels the auto-centre timer.
		if (overlay != null)
			overlay.stop();
		unregisterReceiver(ivReceiver);
		unregisterReceiver(notifyInReceiver);
		unregisterReceiver(navStatReceiver);
		unregisterReceiver(laneAssistReceiver);
		unregisterReceiver(suPReceiver);

		mapHelper.cancelTimer();
	}

	@Override
	protected void onHudReady(BubbleManager bubbleManager) {
		bubbleManager.setScreenMode(ActivityKind.MAP);
	}

	/**
	 * A true mode makes the diode visible and false makes it GONE, so it takes no layout space;
	 * nothing happens if the layout has no diode.
	 */
	void updateTrackStatsDiode(boolean mode) {
		if (mode) {
			if (trackStatsDiode != null) {
				this.trackStatsDiode.setVisibility(View.VISIBLE);
			}
		} else {
			if (trackStatsDiode != null) {
				this.trackStatsDiode.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Redraws the map, e.g. once an alert over it has been hidden.
	 */
	public void refresh() {
		mapView.requestRender();
	}

	/**
	 * Shows the map loading status in map_mapInfo while it is active and has text, and removes
	 * the panel (GONE) otherwise. Nothing happens when the layout has no panel.
	 */
	void showMapInfo(StatusMessage message) {
		if (mapInfoView == null) {
			return;
		}
		if (message.isActive() && message.hasMessage()) {
			if (mapInfoText != null) {
				mapInfoText.setText(message.getMessage());
			}
			mapInfoView.setVisibility(View.VISIBLE);
		} else {
			mapInfoView.setVisibility(View.GONE);
		}
	}

	// map menu bindings -----
	private OnClickListener statsClickListener = new StatsToggleListener(this);

	private OnClickListener zoomInListener = new ZoomInListener(this);

	private OnClickListener zoomOutListener = new ZoomOutListener(this);

	private OnClickListener centerListener = new CenterClickListener(this);

	private OnClickListener settingsListener = new MenuButtonListener(this);

	// menu bindings -----

	private MenuItemAction perspectiveListener = new PerspectiveToggleListener(this);

	private MenuItemAction trafficInfoListener = new TrafficInfoListener(this);

	private MenuItemAction mapModeListener = new MapModeToggleListener(this);

	private MenuItemAction rotationListener = new RotationToggleListener(this);

	// tap menu -----

	private OnClickListener navigateListener = new NavigateToTapListener(this);

	private OnClickListener favouriteListener = new FavouriteClickListener(this);

	private OnClickListener changesListener = new ChangeOnMapListener(this);

	// notification and navigation -----

	private OnLongClickListener notifyLongClickListener = new NotifyLongClickListener(this);

	private OnClickListener notifyClickListener = new NotifyClickListener(this);

	private OnClickListener naviClickListener = new LaunchSearchClickListener(this);

	private OnClickListener guideClickListener = new NavigationButtonClickListener(this);

	// map event listeners -----

	private OnTouchListener mapTouchListener = new MapTouchListener(this);

	private MapViewCallbacks mapEventListener = new MapViewCallback(this);

	/**
	 * Each title and icon helper reads its preference with a default of true. With nothing stored,
	 * the menu therefore offers the 2D, night and compass titles with the ic_menu_2d, ic_menu_moon
	 * and ic_menu_compass_north icons.
	 */
	private int perspectiveMenuTitle() {
		return prefs.getBoolean("extra-key-map-perspective", true) ? StringResources.menu_map_2d : StringResources.menu_map_3d;
	}

	private int modeMenuTitle() {
		return prefs.getBoolean("extra-key-map-mode", true) ? StringResources.menu_map_mode_night : StringResources.menu_map_mode_day;
	}

	private int rotatingMenuTitle() {
		return prefs.getBoolean("extra-key-map-rotating", true) ? StringResources.menu_map_compass : StringResources.menu_map_drive;
	}

	private int perspectiveMenuIcon() {
		return prefs.getBoolean("extra-key-map-perspective", true) ? DrawableIds.ic_menu_2d : DrawableIds.ic_menu_3d;
	}

	private int modeMenuIcon() {
		return prefs.getBoolean("extra-key-map-mode", true) ? DrawableIds.ic_menu_moon : DrawableIds.ic_menu_sun;
	}

	private int rotatingMenuIcon() {
		return prefs.getBoolean("extra-key-map-rotating", true) ? DrawableIds.ic_menu_compass_north : DrawableIds.ic_menu_compass;
	}

	final void refreshPerspectiveMenu() {
		// setPageItem changes the title and updatePageItem changes the icon of entry 2, the
		// perspective entry added third in the constructor.
		mapMenu.setPageItem(2, perspectiveMenuTitle());
		mapMenu.updatePageItem(2, perspectiveMenuIcon());
	}

	final void refreshModeMenu() {
		mapMenu.setPageItem(1, modeMenuTitle());
		mapMenu.updatePageItem(1, modeMenuIcon());
	}

	final void refreshRotatingMenu() {
		mapMenu.setPageItem(0, rotatingMenuTitle());
		mapMenu.updatePageItem(0, rotatingMenuIcon());
	}

	@Override
	protected void onPoiReceived(PoiType type) {
		// The report buttons are hidden first. UNDERCOVER and DANGER each open their own activity
		// with lastGpsPosition as the "GPS" extra, whether or not a position was captured. Any
		// other type becomes a notification, which is skipped while lastGpsPosition is null.
		poiButtonsView.hide(true);
		if (type == PoiType.UNDERCOVER) {
			Intent intent = new Intent(activity, UndercoverNotifyActivity.class);
			intent.putExtra("GPS", lastGpsPosition);
			activity.startActivity(intent);
		} else if (type == PoiType.DANGER) {
			Intent intent = new Intent(activity, DangerActivity.class);
			intent.putExtra("GPS", lastGpsPosition);
			activity.startActivity(intent);
		} else if (lastGpsPosition != null) {
			PoiNotifier.showNotification(activity, lastGpsPosition, type);
		}
	}

	@Override
	protected void onPoiCancelled() {
		poiButtonsView.hide(true);
	}

	public void updateTapPanel() {
		// Toggles the map menu: it shows the menu when menuLayout is GONE, and hides it otherwise,
		// including when the layout has no menuLayout. Every menu action calls this first, so
		// choosing an entry closes the open menu.
		if (menuLayout != null && menuLayout.getVisibility() == View.GONE) {
			menuLayoutController.showMenu();
		} else {
			menuLayoutController.hideMenu();
		}
	}

	public void resumeGuide() {
		guideManager.hideButtons();
	}

	public boolean isFollowing() {
		return this.mapFollowing;
	}

	public Coordinates getMapCenter() {
		return mapView.getCenterCoordinate();
	}

	/**
	 * True while the map service is not bound, when the view has no centre of its own.
	 */
	public boolean hasNoMapCenter() {
		Coordinates center = getMapCenter();
		// Both coordinates must be exactly zero: a centre of (0.0, 0.0) counts as no centre, but
		// (0.0, 21.0) does not.
		return center == null || (center.getLatitude() == 0 && center.getLongitude() == 0);
	}

	public void setMapCenter(Coordinates coords) {
		this.mapView.setMapCoordinates(coords);
	}

	@Override
	public boolean handleBackPressed() {
		// Back closes one layer per press, in this order: POI buttons, then the menu, then the tap
		// overlay, and each of these returns false. Only when none of them is open does the base
		// class decide, and its answer is returned.
		boolean canFinish = false;
		if (poiButtonsView.isVisible()) {
			poiButtonsView.hide(true);
		} else if (menuLayoutController.isMenuVisible()) {
			menuLayoutController.hideMenu();
		} else if (tapOverlay.isVisible()) {
			tapOverlay.hide();
		} else {
			canFinish = super.handleBackPressed();
		}
		return canFinish;
	}

	@Override
	protected void onMapSizeChanged(int width, int height) {
	}

	@Override
	protected void onLocationChanged(Location location) {
		locationPanel.onLocationChanged(location);
	}

	@Override
	protected void onFixChanged(LocationStatus status) {
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is passed to poiManager first, whatever its request code. After that, only
		// request code 63234 with result code 62351 moves the map.
		poiManager.onActivityResult(requestCode, resultCode, data);
		// coordinates picked for the map center
		if (requestCode == 63234 && resultCode == 62351) {
			// parseFrom may return null, and in that case the map stays where it is.
			Coordinates coords = Coordinates.parseFrom(data);
			if (coords != null) {

				Logger.logInfo("onActivityResult - center: " + coords.toString());

				mapView.setMapCoordinates(coords);
			}
		}
	}
}
