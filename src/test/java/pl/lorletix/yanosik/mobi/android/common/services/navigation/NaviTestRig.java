/*
 * Shared Robolectric harness for the navigation tests. It starts one replacement server for the
 * whole JVM and points the app at it through system properties, wipes the app's singletons before
 * each test, activates against the server, hands real service instances to bindService, and feeds
 * GPS fixes through the shadow LocationManager. Work the app posts to the main looper runs only
 * when idle or await turns the looper, so every step that starts asynchronous work is followed by
 * one of them. Tests call server first, freshProcess before each test, and then navigateTo, fix
 * and await.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import android.app.Service;
import android.content.ComponentName;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestFactory;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import server.Backend;
import server.ReplacementServer;

/** Shared setup of the navigation area's tests: server, activation, bound services, GPS fixes. */
public final class NaviTestRig {

	/**
	 * Static, so one server and its port serve every test class in the JVM; server() creates it
	 * lazily.
	 */
	private static ReplacementServer server;
	private static int port;

	private NaviTestRig() {
	}

	/** Starts the replacement server once and points the app at it (call before the app starts). */
	public static Backend server() throws IOException {
		if (server == null) {
			server = new ReplacementServer();
			// Port 0 lets the server take any free port; the port it actually got is kept for the
			// property.
			port = server.start(0);
		}
		// Set again on every call, so a setting left by other tests is replaced with this server's
		// address.
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		System.setProperty("sntp.port", String.valueOf(server.sntpPort()));
		// the registry outlives an Application: without server URLs the next app reads the setting above
		new AppRegistrySetter().setServerUrls(null);
		return server.backend();
	}

	/** After a class: the next test class's app configures itself again from its own server setting. */
	public static void leave() {
		new AppRegistrySetter().setServerUrls(null);
	}

	/** Each test a fresh install: no activation, preferences or startup state kept from the test before. */
	public static void freshProcess() {
		// Nulling the cached instance makes the next access build new preferences instead of
		// reusing the previous test's.
		ReflectionHelpers.setStaticField(PreferencesProvider.class, "instance", null);
		ActivationState.clearInstance();
		new AppRegistrySetter().setServerUrls(null);
		// Cleared so that the startup AppActivity guards with this flag runs again in the next
		// test.
		ReflectionHelpers.setStaticField(AppActivity.class, "initialized", false);
	}

	/** Gets an activation id from the server the way the account screen's first step stores it. */
	public static void activate() {
		// the first activity configures the app (AppActivity.onCreate) before any request goes out
		((YanosikApplication) RuntimeEnvironment.getApplication()).initializeBase();
		// run() is called directly, so the request completes on the calling thread. The response's
		// credentials are saved and then pushed to ActivationState's static fields.
		RequestFactory.create(new CommunicationListener() {
			@Override
			public void onMessage(NetworkMessage message) {
				// Any other message is ignored, and no credentials are stored.
				if (message instanceof ActivationResponseMessage) {
					ActivationState.getInstance().saveCredentials((ActivationResponseMessage) message);
					ActivationState.getInstance().updateStaticFields();
				}
			}

			@Override
			public void onMessageType(MessageType messageType) {
			}

			@Override
			public void onTicketError(TicketResponseErrorMessage message) {
			}

			@Override
			public void onComplete() {
			}
		}, new ActivationRequestMessage(), 1, 0, 0).run();
	}

	/** Creates the app's real service and hands its binder to bindService calls for it. */
	public static <T extends Service> T bind(Class<T> type) {
		// setupService builds the service and runs onCreate. The binder comes from onBind called
		// with null rather than with an intent.
		T service = Robolectric.setupService(type);
		Context app = RuntimeEnvironment.getApplication();
		ShadowApplication shadow = Shadows.shadowOf(RuntimeEnvironment.getApplication());
		shadow.setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent(app, type),
				new ComponentName(app, type), service.onBind(null));
		// With this set, bindService calls onServiceConnected at once instead of on a later looper
		// turn.
		shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
		return service;
	}

	/** Hands an existing service's binder to bindService calls for its class. */
	public static <T extends Service> T bind(T service) {
		// Unlike bind(Class), this neither creates the service nor changes the direct-connection
		// setting, which stays as the shadow application already has it.
		Context app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new android.content.Intent(app, service.getClass()), new ComponentName(app, service.getClass()), service.onBind(null));
		return service;
	}

	/**
	 * Activated, with a GPS fix at 50.000, 19.900 heading north at 10 m/s: NaviService started the
	 * way NaviManager.startNavigation starts it, with the services it binds.
	 */
	public static NaviService navigateTo(double lat, double lon) {
		// Order matters. Activation comes first. LocationService exists before the start fix at
		// 50.000, 19.900 is sent. NetworkService and PoiAnalyzerService are bindable before
		// navigation starts.
		activate();
		bind(LocationService.class);
		fix(50.000, 19.900, 10, 0);
		bind(NetworkService.class);
		bind(PoiAnalyzerService.class);
		NaviManager.startNavigation(new Coordinates(lat, lon));
		// The start request that startNavigation leaves is taken from the shadow queue and run
		// through onCreate and onStartCommand with start id 1.
		return Robolectric.buildService(NaviService.class, started(NaviService.class)).create().startCommand(0, 1).get();
	}

	/** The "nav_st" codes broadcast from now on. */
	public static List<Integer> states() {
		List<Integer> states = new ArrayList<>();
		// LocalBroadcastManager delivers on the main looper, so codes appear only while idle or
		// await runs. A broadcast without the extra is recorded as -1.
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, android.content.Intent intent) {
				states.add(intent.getIntExtra("nav_s_ex", -1));
			}
		}, new IntentFilter("nav_st"));
		return states;
	}

	/** A GPS fix through the phone's location manager. */
	public static void fix(double lat, double lon, float speed, float bearing) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setSpeed(speed);
		location.setBearing(bearing);
		// Both clocks are set to now on every fix; a new Location otherwise carries zero for them.
		location.setAccuracy(5);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Shadows.shadowOf(manager).simulateLocation(location);
		// Runs the main looper so the listeners that simulateLocation queued get the fix before
		// this method returns.
		idle();
	}

	/** The next started service of that class (others started before it are passed over), or null. */
	public static android.content.Intent started(Class<?> type) {
		android.content.Intent intent;
		// Each intent read here is removed from the shadow queue, so intents of other services
		// that are passed over are lost to later calls.
		while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if (type.getName().equals(intent.getComponent().getClassName())) {
				return intent;
			}
		}
		return null;
	}

	public static void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (work on other threads posts back to it). */
	public static void await(Callable<Boolean> condition) throws Exception {
		// The deadline is 30 s of wall time. Each round runs queued main-looper work and then
		// sleeps 20 ms so other threads can post their results.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			idle();
			Thread.sleep(20);
		}
	}

	/** The visible texts under a view, in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		// Only the TextView's own visibility is checked. Children are walked depth first, so the
		// list follows the order of the view tree.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The view under root whose text is the given one. */
	public static View withText(View root, String text) {
		// contentEquals compares characters, so styled text still matches a plain string. The
		// first match in a depth-first walk is returned, or null if none matches.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
