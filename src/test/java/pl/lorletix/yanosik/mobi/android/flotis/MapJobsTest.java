/*
 * Robolectric tests drive the map screen against a local replacement server that is started once
 * for the class and stopped after it. Before each test the setup commits an activated login, turns
 * GPS on with a last known fix in Warsaw, mounts external storage and registers real service
 * instances for Robolectric's bind lookup. Each test first calls openMap, which goes through the
 * main screen's map button to the map activity and keeps its controller in mapScreen. It then acts
 * on views, gestures, receivers or recorded fixes and checks what the screen, the preferences or
 * the server's backend holds afterwards.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import static org.junit.Assert.*;
import static pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig.withText;

import android.app.AlarmManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.NewPoiActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.MessagesActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.NotesActivityNew;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.CacheType;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeCache;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.SortOrder;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ChangeOnMapActivity;
import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.services.map.changes.MapChangesService;
import pl.lorletix.yanosik.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.TrackStatisticsService;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.DayNightReceiver;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.DayPeriod;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.SunPositionScheduler;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.TrafficStatisticsActivity2;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.HybridMapView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.RenderQueue;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

import server.Backend;
import server.ReplacementServer;

/** Map screen jobs: opening the map (10), map tap actions (15), automatic day/night (17), the trip recorder (18);
 * and the touch gestures they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

	/**
	 * The application context, set anew before each test and used for preferences, system services
	 * and intents.
	 */
	private Context app;
	/**
	 * Kept by openMap so a test can drive the map activity's lifecycle after it is up, as the
	 * pause and resume test does.
	 */
	private ActivityController<FlotisMapActivity> mapScreen;
	private static ReplacementServer server;

	/** The map data (the test area of server.MapArea) comes from the replacement server. */
	@BeforeClass
	public static void startServer() throws Exception {
		server = new ReplacementServer();
		// start(0) returns the port the server listens on, and that port goes into the
		// flotis.server property with the loopback address; the server's SNTP port is published
		// the same way below.
		System.setProperty("flotis.server", "127.0.0.1:" + server.start(0));
		System.setProperty("sntp.port", Integer.toString(server.sntpPort()));
	}

	@AfterClass
	public static void stopServer() {
		// Stops the single server started in startServer, after every test of the class has run.
		server.stop();
	}

	/** A user past the first start: account activated, autorun answered, GPS on and fixed. */
	@Before
	public void setUpUser() {
		app = RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so the login and activation id are stored before the
		// cached activation state is cleared on the next line.
		PreferencesProvider.getInstance(app).getPreferences().edit().putString("login", "DEMO1")
				.putLong("activation_id", 7).commit();
		// Drops any activation state held from an earlier test, so it cannot outlast the
		// preferences just written.
		ActivationState.clearInstance();
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, false);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		// The same coordinates mapButtonOpensTheServedMapAtThePosition expects as the map centre,
		// to within 1e-3 degrees.
		here.setLatitude(52.2297);
		here.setLongitude(21.0122);
		here.setTime(System.currentTimeMillis());
		ShadowLocationManager gps = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// A last known fix lets the map have a position before any fix is simulated.
		gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Robolectric creates no bound service: the app's real ones are handed to it.
		bind(Robolectric.buildService(LocationService.class).create().startCommand(0, 1).get());
		// Created but not started, unlike the location service above; only its binder is handed
		// over.
		bind(Robolectric.buildService(PoiAnalyzerService.class).create().get());
		bind(Robolectric.buildService(CarParkDetectionService.class).create().get());
	}

	private void bind(Service service) {
		// Maps an intent naming the service's class to its binder, so a bindService call with such
		// an intent gets this instance; onBind is called with a null intent.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(app, service.getClass()), new ComponentName(app, service.getClass()), service.onBind(null));
	}

	/** Main screen first (it configures the app), then its map button. */
	private FlotisMapActivity openMap() {
		// setup() runs the main screen through create, start and resume, which the Javadoc notes
		// is where the app is configured.
		FlotisActivity main = Robolectric.buildActivity(FlotisActivity.class).setup().get();
		// Registered after the main screen is up and before the map button, so the map activity
		// finds it when it binds.
		bind(Robolectric.buildService(MapService.class).create().get());
		// Finds the view showing the map label in the main screen's window and clicks it.
		withText(main.getWindow().getDecorView(), main.getString(R.string.preferences_map)).performClick();
		Intent next;
		// Skips any other activities the main screen started until the intent for the map activity
		// comes up.
		do
			next = Shadows.shadowOf(main).getNextStartedActivity();
		while (!next.getComponent().getClassName().equals(FlotisMapActivity.class.getName()));
		// The map is built from the very intent the main screen started, so extras it carries
		// reach the map activity.
		mapScreen = Robolectric.buildActivity(FlotisMapActivity.class, next).setup();
		FlotisMapActivity map = mapScreen.get();
		// Runs work posted to the main looper, such as the service connection callbacks of the
		// bindings above.
		ShadowLooper.idleMainLooper();
		return map;
	}

	@Test
	public void mapButtonOpensTheServedMapAtThePosition() throws Exception {
		FlotisMapActivity map = openMap();
		// A map centre must exist before its coordinates are compared with the last known fix.
		assertFalse(map.getMapController().hasNoMapCenter());
		assertEquals(52.2297, map.getMapController().getMapCenter().getLatitude(), 1e-3);
		assertEquals(21.0122, map.getMapController().getMapCenter().getLongitude(), 1e-3);
		// the server's tiles around the position are downloaded, split, loaded and drawn: the roads,
		// and six steps closer (the map's + button), where areas are shown, the lake
		HybridMapView view = (HybridMapView) map.findViewById(ViewIds.map_mapView);
		// mapController is a private field of HybridMapView, read by reflection and cast to
		// MapLayer, whose outline scene holds the queue of meshes to draw.
		Field layer = HybridMapView.class.getDeclaredField("mapController");
		layer.setAccessible(true);
		RenderQueue drawn = ((MapLayer) layer.get(view)).getOutline().getScene().getQueue();
		// Road segments must appear at the starting zoom.
		assertTrue(draws(drawn, BlockType.SEGMENTS));
		// Six presses of the zoom-in button; per the comment above, areas such as the lake are
		// drawn only that close.
		for (int i = 0; i < 6; i++) {
			map.findViewById(ViewIds.map_zoomIn).performClick();
		}
		assertTrue(draws(drawn, BlockType.POLYGONS));
	}

	/** Leaving the map again before its map service has answered still releases the service. */
	@Test
	public void mapLeftBeforeItsServiceConnectsReleasesIt() throws Exception {
		FlotisMapActivity map = openMap();
		// pause, resume, pause with no idling in between, so the binding made on resume has no
		// answer when the second pause runs.
		mapScreen.pause().resume().pause(); // the looper does not run in between, so the second binding is not answered yet
		// The view's own connection object is read by reflection to compare it with the
		// connections the application still holds bound.
		Field connection = HybridMapView.class.getDeclaredField("serviceConnection");
		connection.setAccessible(true);
		Object mine = connection.get(map.findViewById(ViewIds.map_mapView));
		assertFalse("the map service stays bound", Shadows.shadowOf(map.getApplication()).getBoundServiceConnections().contains(mine));
	}

	/** Waits up to 5 s for the map to draw a mesh made of that kind of map data. */
	private static boolean draws(RenderQueue drawn, BlockType type) throws InterruptedException {
		// 100 rounds of 50 ms give the 5 s limit; the queue is scanned again each round since
		// meshes arrive over time.
		for (int wait = 0; wait < 100; wait++) {
			for (int i = 0; i < drawn.size(); i++) {
				Mesh mesh = drawn.get(i);
				// Only meshes whose owner is an ObjectInfo carry a map data type; any other owner
				// is passed over.
				if (mesh.getOwner() instanceof ObjectInfo && ((ObjectInfo) mesh.getOwner()).getDataType() == type) {
					return true;
				}
			}
			// The sleep gives background loading time, and idling the main looper then runs what
			// it posted.
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return false;
	}

	@Test
	public void longPressOffersFavouriteAndChangeReport() {
		FlotisMapActivity map = openMap();
		HybridMapView view = (HybridMapView) map.findViewById(ViewIds.map_mapView);
		// One press at x 40, y 60, reused for both long presses so the favourite and the report
		// refer to the same place.
		MotionEvent press = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 60, 0);
		view.onLongPress(press);
		assertEquals(View.VISIBLE, map.findViewById(ViewIds.map_navigateToLayout).getVisibility());
		// Read before the favourite is saved, to compare with the stored favourite and later with
		// the report the server gets.
		Coordinates tapped = view.getTapCoordinates();
		map.findViewById(ViewIds.map_favouriteButton).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) Shadows.shadowOf(dialog).getView()).setText("Depot");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The first favourite in ascending order; the test stores only this one.
		GeocodeDescription saved = new GeocodeCache(CacheType.FAVOURITE, 0, SortOrder.ASC).getAll().get(0);
		assertEquals("Depot", saved.getName());
		assertEquals(tapped.getLatitude(), saved.getCoordinates().getLatitude(), 1e-6);
		// A second long press at the same point is needed before the change report button is
		// clicked.
		view.onLongPress(press);
		map.findViewById(ViewIds.map_changesButton).performClick();
		Intent report = Shadows.shadowOf(map).getNextStartedActivity();
		assertEquals(ChangeOnMapActivity.class.getName(), report.getComponent().getClassName());
		// the report goes to the server with the tapped place
		bind(Robolectric.buildService(HttpNetworkService.class).create().get());
		bind(Robolectric.buildService(MapChangesService.class).create().get());
		ChangeOnMapActivity change = Robolectric.buildActivity(ChangeOnMapActivity.class, report).setup().get();
		ShadowLooper.idleMainLooper();
		((EditText) change.findViewById(ViewIds.changeMap_descriptionText)).setText("New roundabout");
		change.findViewById(R.id.changeMap_sendButton).performClick();
		// Polls until the server's backend has a map report.
		ServicesRig.await(() -> !server.backend().mapReports().isEmpty());
		Backend.MapReport sent = server.backend().mapReports().get(0);
		assertEquals("New roundabout", sent.description);
		assertEquals(tapped.getLatitude(), sent.lat, 1e-6);
		assertEquals(tapped.getLongitude(), sent.lon, 1e-6);
	}

	/** Driving into a paid-parking zone shows the zone's pin over the map. */
	@Test
	public void paidParkingZoneShowsItsPin() {
		FlotisMapActivity map = openMap();
		// the zone detection the app starts once it is up (the one created before the start stopped itself)
		bind(Robolectric.buildService(CarParkDetectionService.class).create().get());
		// The fix is sent again on each poll, so a fix arriving before the detection service
		// listens is not the only one.
		ServicesRig.await(() -> {
			ServicesRig.gpsFix(52.2310, 21.0130, 8); // Warsaw, zone A (red)
			View alerts = map.findViewById(ViewIds.poiAlert_root);
			ImageView pin = alerts == null ? null : alerts.findViewById(ViewIds.poiAlert_image);
			return pin != null && pin.getDrawable() != null
					&& Shadows.shadowOf(pin.getDrawable()).getCreatedFromResId() == DrawableIds.ic_local_parking_red;
		});
	}

	@Test
	public void dragPansAndTwoFingersTurnTheMap() {
		FlotisMapActivity map = openMap();
		HybridMapView view = (HybridMapView) map.findViewById(ViewIds.map_mapView);
		// The centre longitude before the drag, for comparison after it.
		double lon = view.getCenterCoordinate().getLongitude();
		// A single finger moves 300 px to the right along y 300, from x 100 to x 400, over 20 ms.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400, 300, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 400, 300, 0));
		// the map follows the finger: a drag to the right shows what lies west
		assertTrue(view.getCenterCoordinate().getLongitude() < lon);

		// Between the two events the second finger goes from (300, 300) to (300, 200): the line
		// between the fingers turns from level to about 26.6 degrees (atan of 100/200), and the
		// direction must change by more than 1.
		float direction = view.getMapDirection();
		view.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0));
		view.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100));
		assertNotEquals(direction, view.getMapDirection(), 1f);
	}

	/** Two pointers 200 px apart, the second lifted by dy. */
	private static MotionEvent twoFingers(int action, float dy) {
		// The second pointer gets id 1; the first keeps the default id 0.
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = 100;
		at[0].y = 300;
		at[1].x = 300;
		at[1].y = 300 - dy;
		// pointerCount 2, then meta state, button state, x and y precision of 1, device id, edge
		// flags, source and flags, all 0.
		return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** The map's own buttons: menu, CRM, messages, new place, the banner's phone and samples panels, end of navigation. */
	@Test
	public void mapButtonsOpenTheirScreensAndPanels() {
		FlotisMapActivity map = openMap();
		// The parent of main_root is searched, so labels outside the main layout, such as the
		// opened menu's items, are found too.
		View screen = (View) map.findViewById(ViewIds.main_root).getParent();
		map.findViewById(ViewIds.sysInfo_menu).performClick();
		assertTrue(map.getMapController().getOverlay().getSlidingMenu().b());
		// Labels and expected screens are matched by index: each click must start the activity at
		// the same position.
		int[] words = {R.string.main_function_crm, R.string.menu_messages, R.string.menu_add_poi};
		Class<?>[] screens = {NotesActivityNew.class, MessagesActivity.class, NewPoiActivity.class};
		for (int i = 0; i < words.length; i++) {
			withText(screen, map.getString(words[i])).performClick();
			assertEquals(screens[i].getName(), Shadows.shadowOf(map).getNextStartedActivity().getComponent().getClassName());
		}

		View extra = map.findViewById(ViewIds.extra_layout);
		// The phone entry's label opens the phone panel inside extra_layout.
		withText(screen, map.getString(R.string.autostop_phone_number_title)).performClick();
		assertTrue(extra.findViewById(R.id.context_phone).isShown());
		map.findViewById(R.id.controlPanel_mem).performClick(); // the samples panel takes the phone panel's place
		ShadowLooper.idleMainLooper();
		assertNull(extra.findViewById(R.id.context_phone));
		// The samples panel's percentage text ends with the fullwidth percent sign.
		assertTrue(((TextView) extra.findViewById(R.id.mem_percent_text_info)).getText().toString().endsWith("\uff05"));

		// Empties the queue of stopped services, so the next entry read below comes from the
		// end-of-navigation button.
		while (Shadows.shadowOf(map.getApplication()).getNextStoppedService() != null)
			;
		map.findViewById(ViewIds.map_endNavi).performClick();
		assertEquals(NaviService.class.getName(),
				Shadows.shadowOf(map.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void sunAlarmSwitchesTheMapMode() {
		FlotisMapActivity map = openMap();
		// Delivers the day/night alarm directly, as the alarm manager would.
		new DayNightReceiver().onReceive(app, new Intent());
		ShadowLooper.idleMainLooper();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The receiver schedules the next boundary in the future.
		assertTrue(Shadows.shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis());
		HybridMapView view = (HybridMapView) map.findViewById(ViewIds.map_mapView);
		// Whichever period the scheduler holds, the map must be in night mode exactly when that
		// period is night.
		assertEquals(SunPositionScheduler.currentPeriod == DayPeriod.NIGHT, view.getMapMode() == MapMode.NIGHT_MODE);
		// and at the next boundary the other way
		boolean night = SunPositionScheduler.currentPeriod != DayPeriod.NIGHT;
		// Flips the period and broadcasts it, as the next boundary would, and the mode must
		// follow.
		SunPositionScheduler.currentPeriod = night ? DayPeriod.NIGHT : DayPeriod.DAY;
		SunPositionScheduler.broadcastPeriod();
		ShadowLooper.idleMainLooper();
		assertEquals(night, view.getMapMode() == MapMode.NIGHT_MODE);
	}

	/** The record button records a trip from the fixes; stop shows its distance and average speed. */
	@Test
	public void recordedTripShowsItsDistanceAndAverageSpeed() {
		FlotisMapActivity map = openMap();
		map.findViewById(ViewIds.map_stats).performClick();
		// The record button starts TrackStatisticsService; the service is built here from that
		// started intent.
		Intent record = Shadows.shadowOf(map.getApplication()).getAllStartedServices().stream()
				.filter(i -> i.getComponent().getClassName().equals(TrackStatisticsService.class.getName())).findFirst().get();
		Robolectric.buildService(TrackStatisticsService.class, record).create().startCommand(0, 1);
		ShadowLooper.idleMainLooper(); // it binds the location service
		// four fixes 0.0054 degrees (about 600 m) apart northwards, at 10, 14, 12 and 16 m/s
		float[] speeds = {10, 14, 12, 16};
		// Four fixes give three stretches of 0.0054 degrees of latitude, about 600 m each, so
		// about 1.8 km; the expected 47 km/h matches the mean speed: (10+14+12+16)/4 = 13 m/s,
		// times 3.6 = 46.8.
		for (int i = 0; i < speeds.length; i++) {
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(52.2297 + i * 0.0054);
			fix.setLongitude(21.0122);
			fix.setSpeed(speeds[i]);
			fix.setTime(System.currentTimeMillis());
			Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
			// Idling after each fix lets the recorder take it before the next one.
			ShadowLooper.idleMainLooper();
		}
		// The second click of the same button stops recording and opens the result screen.
		map.findViewById(ViewIds.map_stats).performClick();
		Intent result = Shadows.shadowOf(map).getNextStartedActivity();
		assertEquals(TrafficStatisticsActivity2.class.getName(), result.getComponent().getClassName());
		TrafficStatisticsActivity2 shown = Robolectric.buildActivity(TrafficStatisticsActivity2.class, result).setup().get();
		assertEquals("1.8 km", ((android.widget.TextView) shown.findViewById(ViewIds.stats_distance)).getText().toString());
		assertEquals("47 km/h", ((android.widget.TextView) shown.findViewById(ViewIds.stats_avg_speed)).getText().toString());
	}
}
