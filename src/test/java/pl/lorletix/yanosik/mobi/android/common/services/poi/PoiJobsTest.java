/*
 * Runs the app's real POI services in Robolectric against a local replacement server, started once
 * and shared through a static field. Each test gets its own camera latitude, and helpers simulate
 * driving south toward that camera. Each drive injects a location and runs the main looper, then
 * deliver() routes every service intent the app started. Network and analyzer intents go to the
 * bound NetworkService and PoiAnalyzerService; provider intents go to fresh provider services.
 * Setup activates the device first, so reports and downloads go out under saved credentials. Tests
 * then wait for the backend's record of a POI or read the analyzer's newest alert list, captured
 * by a listener.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig.withText;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.await;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.speech.RecognizerIntent;

import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.CarModel;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.DangerActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.PoiCancelActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.UndercoverNotifyActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay.AlertOverlayService;
import pl.lorletix.yanosik.mobi.android.common.util.WakeLocks;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisActivity;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisMapActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.FlotisPoiAlertActivity;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import server.Backend;
import server.ReplacementServer;

/** POI alerts and reports: the app's services against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PoiJobsTest {
	/**
	 * Every location in these tests shares this longitude, so the distance to the camera is purely
	 * north–south.
	 */
	static final double LON = 21.0;
	/**
	 * Static, so all tests in the class share one server and one backend record of POIs and
	 * devices.
	 */
	static ReplacementServer server;
	static int tests;
	/**
	 * JUnit builds a new instance per test, and each one advances the static counter. The first
	 * test's camera therefore sits at latitude 50.0, the second at 50.3, and so on. A step of 0.3
	 * degrees is about 33 km, far outside the 0.01-degree (about 1.1 km) match used by camera()
	 * and reported().
	 */
	double cameraLat = 50.0 + 0.3 * tests++; // each test drives to its own camera

	Application app;
	NetworkService network;
	PoiAnalyzerService analyzer;
	/**
	 * One snapshot per NORMAL_POI callback from the analyzer, in arrival order; shown() reads the
	 * newest.
	 */
	final List<List<InformStatus>> lists = new ArrayList<>();

	/**
	 * One server for the area's tests: the app keeps the first server address it reads for the
	 * rest of the run. Called before the Application is created.
	 */
	@BeforeClass
	public static void server() throws Exception {
		// A second call keeps the running server and its port, so the values already in the system
		// properties stay valid.
		if (server != null) {
			return;
		}
		server = new ReplacementServer();
		// The app is pointed at the port that start returns, not at the 0 passed in.
		int port = server.start(0);
		// Both properties point the app's server and SNTP traffic at the local server.
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		System.setProperty("sntp.port", Integer.toString(server.sntpPort()));
	}

	@Before
	public void services() {
		app = RuntimeEnvironment.getApplication();
		YanosikApplication.isShutDown = false; // as the first screen (AppActivity) does
		((YanosikApplication) app).initializeBase();
		shadowOf(app).clearStartedServices(); // the app's start stops the services it finds none of
		// Clears the POI list a previous test left in the static field. The waits in
		// cameraDownloaded can then only succeed once this test's download has arrived.
		PoiManager.pois = null;
		// NetworkService is bound first because activate() sends through it. The analyzer's
		// listener is added only after all three services exist.
		network = bindable(NetworkService.class);
		activate();
		bindable(LocationService.class);
		analyzer = bindable(PoiAnalyzerService.class);
		analyzer.addPoiListener((type, pois, passed) -> {
			if (type == PoiAnalyzerType.NORMAL_POI) {
				// A copy, so each entry keeps the list as it was at that callback.
				lists.add(new ArrayList<>(pois));
			}
		});
	}

	public static Backend backend() {
		return server.backend();
	}

	/** Creates the app's real service and hands its binder to whoever binds it. */
	<T extends Service> T bindable(Class<T> type) {
		// Robolectric creates the service and runs onCreate, so the instance returned is the one
		// the app will talk to.
		T service = Robolectric.setupService(type);
		ShadowApplication shadow = shadowOf(app);
		// With this flag, bindService calls onServiceConnected at once, so a component that binds
		// during setup is connected before the next line runs.
		shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
		// Any bind to this service's intent receives the binder from this instance's onBind, so
		// the app and the test share one service object.
		shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type),
				service.onBind(new Intent(app, type)));
		return service;
	}

	/** Activates this device through the app's own activation request. */
	void activate() {
		// A one-element array lets the anonymous listener store the answer, since a local it
		// captures must be effectively final.
		ActivationResponseMessage[] answer = {null};
		network.addListener(new CommunicationListener() {
			public void onMessage(NetworkMessage m) {
				if (m instanceof ActivationResponseMessage) {
					answer[0] = (ActivationResponseMessage) m;
				}
			}

			public void onMessageType(MessageType t) {
			}

			public void onTicketError(TicketResponseErrorMessage e) {
			}

			public void onComplete() {
			}
		});
		network.send(new ActivationRequestMessage(), 1, 0);
		// Blocks until the listener has seen an ActivationResponseMessage; the listener ignores
		// every other message.
		await(() -> answer[0] != null);
		// Later requests go out as this activated device. backgroundOverlayShowsAlertCards relies
		// on this when it looks the device up by its activation id.
		ActivationState.getInstance().saveCredentials(answer[0]);
	}

	/** A GPS fix metres south of the camera, heading at speed m/s. */
	Location fix(int metresSouth, float speed, float heading) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		// One degree of latitude is taken as 111,200 metres. For example, 500 metres south is 500
		// / 111200, roughly 0.0045 degrees below the camera.
		l.setLatitude(cameraLat - metresSouth / 111_200.0);
		l.setLongitude(LON);
		l.setSpeed(speed);
		// Bearing 0 is due north, straight toward the camera.
		l.setBearing(heading);
		l.setAccuracy(5);
		l.setTime(System.currentTimeMillis());
		return l;
	}

	void drive(int metresSouth) {
		// Defaults to 20 m/s (72 km/h) heading north, that is, driving at the camera.
		drive(metresSouth, 20, 0);
	}

	void drive(int metresSouth, float speed, float heading) {
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(metresSouth, speed, heading));
		// Running the main looper delivers the simulated location to the app's listeners, which
		// may start services; deliver() then hands those intents on.
		shadowOf(Looper.getMainLooper()).idle();
		deliver();
	}

	/** Hands the intents the app started to the app's real services. */
	void deliver() {
		// Pops the started-service queue until it is empty, so intents started while handling
		// earlier ones are handled in the same call.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			String name = i.getComponent().getClassName();
			// Network and analyzer intents go to the bound instances, keeping their state and
			// listeners. Provider services get a fresh instance per intent, and intents for any
			// other service are dropped.
			if (name.equals(NetworkService.class.getName())) {
				network.onStartCommand(i, 0, 1);
			} else if (name.equals(PoiAnalyzerService.class.getName())) {
				analyzer.onStartCommand(i, 0, 1);
			} else if (name.equals(PoiProviderService.class.getName())) {
				Robolectric.buildService(PoiProviderService.class, i).create().startCommand(0, 1);
			} else if (name.equals(UndercoverProviderService.class.getName())) {
				Robolectric.buildService(UndercoverProviderService.class, i).create().startCommand(0, 1);
			}
		}
	}

	/** A speed camera reported by this app earlier, downloaded again as the car nears it. */
	void cameraAhead() {
		// The report and download happen at 1500 m; the move to 500 m then puts the camera 25 s
		// away at the default 20 m/s.
		cameraDownloaded();
		drive(500);
	}

	void cameraDownloaded() {
		// Reports a speed camera at this test's camera position (a location at distance 0) with a
		// null first argument. The await below waits until the server has stored it.
		PoiNotifier.showNotification(null, new GpsPosition(fix(0, 0, 0)), PoiType.SPEED_CAMERA);
		deliver();
		await(() -> camera() != null);
		// At 1500 m and 20 m/s the camera is 75 s away, more than the 40 s window described at
		// alertNeedsSpeedHeadingAndDistance.
		drive(1500);
		// The wait below succeeds only once PoiManager.pois holds a POI within 0.01 degrees of
		// this test's camera, after PoiManager starts and its intents are delivered.
		PoiManager.start();
		deliver();
		// this test's camera: an earlier test's screens may still ask for the places near their own position
		await(() -> PoiManager.pois != null && PoiManager.pois.stream()
				.anyMatch(poi -> Math.abs(((Poi) poi).getCoordinates().getLatitude() - cameraLat) < 0.01));
	}

	List<InformStatus> shown() {
		// Returns the newest list the analyzer reported, or an empty list if it reported none, so
		// isEmpty() works in both cases.
		return lists.isEmpty() ? new ArrayList<>() : lists.get(lists.size() - 1);
	}

	Backend.Poi camera() {
		// Returns the first backend POI within 0.01 degrees (about 1.1 km) of this test's camera,
		// or null if the server holds none yet.
		for (Backend.Poi poi : backend().pois()) {
			if (Math.abs(poi.lat - cameraLat) < 0.01) {
				return poi;
			}
		}
		return null;
	}

	@Test
	public void poiDownloadAlertsAsTheCarNearsIt() {
		cameraAhead();
		List<InformStatus> last = shown();
		// Expected: exactly the one camera, announced at 500 m give or take 10 m. The provider's
		// next run must be scheduled about 120 s ahead, within 2 s.
		assertEquals(1, last.size());
		assertEquals(PoiType.SPEED_CAMERA, last.get(0).getPoiType());
		assertEquals(500, last.get(0).getDistance(), 10);
		assertEquals(120, providerAlarmIn() / 1000, 2);
	}

	long providerAlarmIn() {
		// Milliseconds from now until the provider alarm's trigger time; the test above divides by
		// 1000 to compare seconds.
		return alarm(PoiProviderService.class).triggerAtTime - System.currentTimeMillis();
	}

	/** The alarm that starts the given service. */
	ShadowAlarmManager.ScheduledAlarm alarm(Class<?> service) {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Matches each scheduled alarm by the component of the intent saved in its PendingIntent;
		// the first match wins.
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
			if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(service.getName())) {
				return a;
			}
		}
		return null;
	}

	@Test
	public void alertScreenConfirmsThePoiToTheServer() {
		// With the app marked as in the background, the alert must open as its own activity, which
		// the next lines expect.
		PreferenceStore.putBoolean(PreferenceKey.APP_BACKGROUND, true);
		cameraAhead();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(FlotisPoiAlertActivity.class.getName(), opened.getComponent().getClassName());
		FlotisPoiAlertActivity alert = Robolectric.buildActivity(FlotisPoiAlertActivity.class, opened).setup().get();
		// Moving 50 m closer must update the open alert screen's distance to 450 m.
		drive(450);
		TextView distance = alert.findViewById(ViewIds.poiAlert_distance);
		assertEquals("450 m", distance.getText().toString());
		alert.findViewById(R.id.poiAlertActivity_confirm).performClick();
		// The confirm click only queues a service intent. deliver() hands it to NetworkService,
		// and the wait ends when the backend counts one confirm.
		deliver();
		await(() -> camera().confirms == 1);
		assertTrue(alert.isFinishing());
		assertTrue(shown().isEmpty());
	}

	@Test
	public void cancelledPoiIsReportedAndNotAnnouncedAgain() {
		cameraAhead();
		// The intent passed is empty, yet the backend must record a cancel for this test's camera.
		new PoiCancelReceiver().onReceive(app, new Intent());
		deliver();
		await(() -> camera().cancels == 1);
		// 400 m is closer than the 500 m where the alert appeared, so an empty list shows the
		// cancelled camera stays silent.
		drive(400);
		assertTrue(shown().isEmpty());
	}

	/** Within 40 s of travel, at 10 km/h or more, heading within 60 degrees of the POI. */
	@Test
	public void alertNeedsSpeedHeadingAndDistance() {
		// Every drive below fails one condition except the last. The first, 900 m at 20 m/s, is 45
		// s away, past the 40 s limit.
		cameraDownloaded();
		drive(900, 20, 0); // 800 m is 40 s at 72 km/h
		// 2 m/s is 7.2 km/h, below the 10 km/h floor.
		drive(500, 2, 0);
		// Heading 90 is due east, 90 degrees off the north bearing to the camera and more than the
		// 60 allowed.
		drive(500, 20, 90);
		assertTrue(shown().isEmpty());
		// Heading 330 is 30 degrees west of north, inside 60, and 500 m at 20 m/s is 25 s away, so
		// the alert now appears.
		drive(500, 20, 330);
		assertEquals(1, shown().size());
	}

	/** POI buttons report: a sound, then the 5-second cancel screen; its end sends NOTIFY. */
	@Test
	public void reportIsSentWhenTheCountdownEnds() {
		// Driving first gives LocationServiceControl.lastLocation a value, which the report below
		// takes its position from.
		drive(300);
		PoiNotifier.showNotification(app, new GpsPosition(LocationServiceControl.lastLocation), PoiType.SPEED_CONTROL);
		PoiCancelActivity screen = Robolectric.buildActivity(PoiCancelActivity.class, shadowOf(app).getNextStartedActivity())
				.setup().get();
		// The cancel screen finishes by itself when its countdown runs out; only then is the
		// report's service intent queued for deliver().
		await(screen::isFinishing);
		deliver();
		await(() -> reported(PoiType.SPEED_CONTROL));
	}

	@Test
	public void cancelledReportSendsNothing() {
		drive(300);
		PoiNotifier.showNotification(app, new GpsPosition(LocationServiceControl.lastLocation), PoiType.INSPECTION);
		PoiCancelActivity screen = Robolectric.buildActivity(PoiCancelActivity.class, shadowOf(app).getNextStartedActivity())
				.setup().get();
		screen.findViewById(R.id.cancel).performClick();
		assertTrue(screen.isFinishing());
		PoiNotifier.sendNotification(); // as the countdown's end does
		// Nothing queued means the cancelled report started no service, so no NOTIFY could go out.
		assertNull(shadowOf(app).peekNextStartedService());
	}

	List<View> windows() {
		// Views the app has added through the window manager, such as the overlay window.
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	boolean reported(PoiType type) {
		for (Backend.Poi poi : backend().pois()) {
			// Matches both this test's latitude and the POI type's code, so reports from other
			// tests or of other types don't count.
			if (Math.abs(poi.lat - cameraLat) < 0.01 && poi.type == type.getCode()) {
				return true;
			}
		}
		return false;
	}

	/** UNDERCOVER: a brand list for the region; a pick goes through the countdown to NOTIFY. */
	@Test
	public void undercoverReportSendsThePickedBrand() {
		// Replaces the latitude set from the counter with Warsaw's, so the brand list is that
		// region's. camera() and reported() then match on this value too.
		cameraLat = 52.2297; // Warsaw
		drive(300);
		UndercoverNotifyActivity list = Robolectric.buildActivity(UndercoverNotifyActivity.class).setup().get();
		ViewGroup brands = list.findViewById(ViewIds.undercoverNotifyLayout);
		// The first brand button carries its CarModel as its tag; the test keeps it to compare
		// with what the server stores.
		Button first = brands.getChildAt(0).findViewById(ViewIds.undercoverItemName);
		CarModel picked = (CarModel) first.getTag();
		first.performClick();
		assertTrue(list.isFinishing());
		PoiCancelActivity countdown = Robolectric.buildActivity(PoiCancelActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		// Close ends the countdown at once, which queues the report.
		countdown.findViewById(R.id.close).performClick();
		deliver();
		await(() -> reported(PoiType.UNDERCOVER));
		// camera() finds the reported car by the same latitude, and its model must be the picked
		// brand's code.
		assertEquals(picked.getCode(), camera().model);
	}

	/** The undercover alarm asks the server; a car ahead is announced with its brand and distance. */
	@Test
	public void undercoverCarAheadIsAnnounced() {
		// Reports an undercover car of the given model at this test's camera position and waits
		// until the server has it, so the later query can return it.
		PoiNotifier.showUndercoverNotification(null, new GpsPosition(fix(0, 0, 0)), CarModel.PASSAT);
		deliver();
		await(() -> reported(PoiType.UNDERCOVER));
		Intent[] heard = {null};
		// Registered before driving, so no announcement is missed; und_rec is the action the
		// announcement must arrive under.
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				heard[0] = intent;
			}
		}, new IntentFilter("und_rec"));
		drive(310);
		PoiManager.start();
		// Discards whatever PoiManager.start queued, so the only provider run is the one started
		// from the alarm below.
		shadowOf(app).clearStartedServices();
		// Runs UndercoverProviderService with the exact intent its scheduled alarm holds.
		Robolectric.buildService(UndercoverProviderService.class, shadowOf(alarm(UndercoverProviderService.class).operation)
				.getSavedIntent()).create().startCommand(0, 1);
		await(() -> heard[0] != null);
		assertEquals("PASSAT", heard[0].getStringExtra("na_exa"));
		// The car is 310 m north of the last location; the announcement must carry the model's
		// name under na_exa and 300 under die_exa.
		assertEquals(300, heard[0].getIntExtra("die_exa", 0));
	}

	/** In the background the overlay window shows over other apps, with a card per alert. */
	@Test
	public void backgroundOverlayShowsAlertCards() {
		bindable(UndercoverProviderService.class);
		PreferenceStore.putBoolean(PreferenceKey.APP_BACKGROUND, true);
		// Static flag reset, so an overlay from an earlier test doesn't count as already showing.
		AlertOverlayService.isShowing = false;
		ServiceController<AlertOverlayService> overlay = Robolectric.buildService(AlertOverlayService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlertOverlayService.class),
				overlay.get().onBind(null)); // its alert cards bind the overlay itself
		shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(false); // connects after onCreate, as on a phone
		// The binder is registered before create(), so binds made while the overlay starts find
		// it.
		overlay.create();
		// The add_notify command on the WINDOW_MANAGER_DRAW broadcast must add exactly one window;
		// idling the main looper lets the broadcast run.
		app.sendBroadcast(new Intent("WINDOW_MANAGER_DRAW").putExtra("command", "add_notify"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, windows().size());
		ViewGroup window = (ViewGroup) windows().get(0);
		// Child count before the alert, so the check below demands exactly one new card.
		int views = window.getChildCount();
		cameraAhead();
		assertEquals(views + 1, window.getChildCount());
		// the card names who reported the camera (this device, earlier)
		assertEquals(backend().device(ActivationState.getInstance().getActivationId()).nick,
				((TextView) window.getChildAt(views).findViewById(ViewIds.poiItem_nick)).getText().toString());
		// Back in the foreground, close_all_view must remove the overlay window entirely.
		PreferenceStore.putBoolean(PreferenceKey.APP_BACKGROUND, false);
		app.sendBroadcast(new Intent("WINDOW_MANAGER_DRAW").putExtra("command", "close_all_view"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(windows().isEmpty());
		overlay.destroy();
	}

	/** An alert lights the screen; a second alert before the first has closed leaves no lock held once both close. */
	@Test
	public void theScreenMayDimAfterTwoAlerts() {
		PreferenceStore.putBoolean(PreferenceKey.SCREEN_PART_DIM_SHINE_POI, true);
		// first is the lock the shadow saw most recently, right after the first acquire. A second
		// acquire and a single release must leave it not held.
		WakeLocks.acquireScreenOnPoi();
		PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
		WakeLocks.acquireScreenOnPoi();
		WakeLocks.releaseScreenOnPoi();
		assertFalse(first.isHeld());
	}

	/** The cancel screen a report opens, closed at once: the report goes out. */
	void countdownClosed() {
		// Takes the next started activity as the cancel screen. Closing it sends the report at
		// once instead of waiting out the countdown.
		PoiCancelActivity countdown = Robolectric.buildActivity(PoiCancelActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		countdown.findViewById(R.id.close).performClick();
		deliver();
	}

	/**
	 * Controllers of the screens opened by openMap, torn down in list order after each test.
	 */
	final List<ActivityController<?>> screens = new ArrayList<>();

	/** Screens opened by a test close with it, so that they leave no listeners behind. */
	@After
	public void closeScreens() {
		for (ActivityController<?> screen : screens) {
			// Walks each screen back through pause, stop and destroy in lifecycle order.
			screen.pause().stop().destroy();
		}
	}

	/** The main screen's map button opens the map (as the user does). */
	FlotisMapActivity openMap() {
		// Auto-run is turned off, external storage is reported mounted, and the car-park service
		// is bound before the main screen is built.
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, false);
		ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		bindable(CarParkDetectionService.class);
		ActivityController<FlotisActivity> mainScreen = Robolectric.buildActivity(FlotisActivity.class).setup();
		FlotisActivity main = mainScreen.get();
		screens.add(mainScreen);
		bindable(MapService.class);
		// Clicks the view whose text is the preferences_map string, finding it by label as a user
		// would.
		withText(main.getWindow().getDecorView(), main.getString(R.string.preferences_map)).performClick();
		Intent next;
		// Skips the other activities the main screen started until the map's intent comes up.
		do {
			next = shadowOf(app).getNextStartedActivity();
		} while (!next.getComponent().getClassName().equals(FlotisMapActivity.class.getName()));
		ActivityController<FlotisMapActivity> map = Robolectric.buildActivity(FlotisMapActivity.class, next).setup();
		// The map goes to the front of the list, so closeScreens tears it down before the main
		// screen.
		screens.add(0, map);
		shadowOf(Looper.getMainLooper()).idle();
		// Clears leftover started activities, so a test's next getNextStartedActivity returns only
		// what that test causes.
		shadowOf(app).clearNextStartedActivities();
		return map.get();
	}

	/** DANGER on the map's POI buttons: the list of dangers; the picked kind is reported. */
	@Test
	public void dangerListReportsThePickedKind() {
		// Drives to 300 m first, so the app has a current location before the report.
		drive(300);
		FlotisMapActivity map = openMap();
		// The notify button must reveal the POI buttons; the accident button then opens the danger
		// list as the next started activity.
		map.findViewById(ViewIds.map_notifyButton).performClick();
		map.findViewById(ViewIds.poiButtons_accident).performClick();
		DangerActivity list = Robolectric.buildActivity(DangerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		ViewGroup kinds = list.findViewById(ViewIds.dangerNotifyLayout);
		// Four kinds are listed, and the third (index 2) must be roadworks, shown with
		// PoiType.ROADWORKS's label.
		assertEquals(4, kinds.getChildCount());
		TextView roadworks = kinds.getChildAt(2).findViewById(ViewIds.dangerName);
		assertEquals(PoiType.ROADWORKS.getLabel(list), roadworks.getText().toString());
		// Picking it must close the list and open the countdown that countdownClosed ends.
		kinds.getChildAt(2).performClick();
		assertTrue(list.isFinishing());
		countdownClosed();
		await(() -> reported(PoiType.ROADWORKS));
	}

	/** Long press on the map's notify button asks the OS recognizer; its words pick the type to report. */
	@Test
	public void spokenAccidentIsReported() {
		drive(300);
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "speech.recognizer";
		recognizer.activityInfo.name = "speech.recognizer.Listen";
		// Registers a recognizer activity for the speech intent, so the app finds one to start.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		FlotisMapActivity map = openMap();
		// A long press must start the recognizer for a result.
		map.findViewById(ViewIds.map_notifyButton).performLongClick();
		ShadowActivity.IntentForResult asked = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		// Returns one recognized phrase with RESULT_OK. The app must turn it into an ACCIDENT
		// report, which passes through the same countdown.
		shadowOf(map).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("był tu wypadek"))));
		countdownClosed();
		await(() -> reported(PoiType.ACCIDENT));
	}

	/** A POI alert plays the beep and the camera's sound. */
	@Test
	public void alertPlaysItsSound() {
		List<DataSource> played = new ArrayList<>();
		DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset); // a raw sound is known by its place in the APK
		// Records every source the app's media players open and gives each a 10 ms duration with
		// no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(10, 0);
		});
		cameraAhead();
		// Both the start beep and the unconfirmed speed-camera sound must play; the speed-control
		// sound must not.
		await(() -> played.contains(sound(Sounds.beep_start_inform)) && played.contains(sound(Sounds.speed_camera_unconfirmed)));
		assertFalse(played.contains(sound(Sounds.speed_control)));
	}

	DataSource sound(int id) {
		// Builds the DataSource a player would see for this raw resource, so it compares equal to
		// recorded sources through the offset key set above.
		AssetFileDescriptor raw = app.getResources().openRawResourceFd(id);
		return DataSource.toDataSource(raw.getFileDescriptor(), raw.getStartOffset(), raw.getLength());
	}
}
