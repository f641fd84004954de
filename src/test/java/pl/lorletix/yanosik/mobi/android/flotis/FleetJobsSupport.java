/*
 * Shared setup for the fleet tests. startServer starts one ReplacementServer for the whole test
 * process and points the app's system properties at it. baseStarted puts back the statics that
 * outlive a Robolectric test and re-initializes the app. bindable creates real services and
 * registers their binders, so the app's bindService calls reach them. Its cache belongs to one
 * Application instance and is cleared when Robolectric hands out a new one. activate chains these
 * steps and waits for AccountService's answer through await, which pumps the main looper while
 * other threads respond. The expected order is startServer, then baseStarted or activate, then
 * stopServices.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackState;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountListener;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountService;
import server.Backend;
import server.ReplacementServer;

/** The fleet area's tests: one replacement server, an activated fleet device, bound services. */
public final class FleetJobsSupport {
	/**
	 * Activation code of the one account startServer adds to the server; activate sends it.
	 */
	public static final String CODE = "FLEET1";
	/**
	 * Created once and reused by every later call, so all fleet tests share the same backend data.
	 */
	public static ReplacementServer server;
	public static int port;
	/**
	 * At most one service per class, created by bindable and valid only for the Application held
	 * in servicesOf.
	 */
	private static final Map<Class<?>, Service> services = new HashMap<>();
	/**
	 * The Application the cached services were made for; a different one means a new test has
	 * begun.
	 */
	private static Application servicesOf;

	/** Starts the server and points the app at it; call before the Application is created. */
	public static void startServer() throws IOException {
		if (server == null) {
			server = new ReplacementServer();
			// Port 0 lets the server pick a free port; start returns the one it bound, which the
			// properties below carry.
			port = server.start(0);
			server.backend().addAccount(CODE, "Fleet Co");
		}
		// Other test classes may point the app at their own server in between.
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		System.setProperty("sntp.port", Integer.toString(server.sntpPort()));
	}

	/**
	 * What every screen's AppActivity.onCreate does first in a new process: the registry gets the
	 * app's config (Robolectric keeps the process's statics from one test to the next).
	 */
	public static void baseStarted() {
		// Statics keep their values from earlier tests, so these lines restore what a fresh
		// process would hold before the base initialization runs.
		new AppRegistrySetter().setServerUrls(null);
		TrackAlarms.state = TrackState.WAITING;
		LocationServiceControl.lastLocation = LocationServiceControl.fallbackLocation = null;
		LocationServiceControl.status = LocationStatus.INACTIVE;
		((YanosikApplication) RuntimeEnvironment.getApplication()).initializeBase();
	}

	public static Backend backend() {
		return server.backend();
	}

	/** Creates the app's real service and hands its binder to whoever binds it. */
	public static <T extends Service> T bindable(Class<T> type) {
		Application app = RuntimeEnvironment.getApplication();
		// A new Application means the cached services belong to a finished test and must not be
		// returned.
		if (app != servicesOf) {
			services.clear();
			servicesOf = app;
		}
		// A second call for the same class returns the first instance, so the binder registered
		// below stays the one the app receives.
		if (services.containsKey(type)) {
			return type.cast(services.get(type));
		}
		T service = Robolectric.setupService(type);
		services.put(type, service);
		ShadowApplication shadow = shadowOf(app);
		// With this, bindService calls onServiceConnected at once instead of on a later looper
		// turn.
		shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
		// The binder is taken once here; every later bind with an intent for this class gets that
		// same binder.
		shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type),
				service.onBind(new Intent(app, type)));
		return service;
	}

	/** The app's own shutdown request for the network service, so no old ticket poller runs on. */
	public static void stopServices() {
		// Removed before the clear so that only the network service gets the stop request; the
		// others are simply forgotten. Flags 0 and start id 1 are passed as for a first start.
		Service network = services.remove(NetworkService.class);
		if (network != null) {
			network.onStartCommand(new Intent().putExtra("shutd", true), 0, 1);
		}
		services.clear();
	}

	/** Binds network and location the way the app's services expect them. */
	public static void bindCommonServices() {
		bindable(NetworkService.class);
		bindable(LocationService.class);
	}

	/** The services the main and map screens bind besides network and location. */
	public static void bindMainScreenServices() {
		bindCommonServices();
		bindable(PoiAnalyzerService.class);
		bindable(CarParkDetectionService.class);
	}

	/** Activates this device on the fleet account through the app's AccountService. */
	public static long activate() {
		baseStarted();
		ActivationState.clearInstance(); // a new process: the state comes from this test's preferences
		bindable(NetworkService.class);
		// Set up directly instead of through bindable, so every activation uses a fresh
		// AccountService outside the cache.
		AccountService account = Robolectric.setupService(AccountService.class);
		// A one-element array lets the anonymous listener set a flag that the await lambda below
		// reads.
		boolean[] done = new boolean[1];
		account.addListener(new AccountListener() {
			public void onSuccess() {
				done[0] = true;
			}

			public void onError(String message) {
				// A server error fails the test; the throw happens on whatever thread delivers the
				// callback, often the main looper during await.
				throw new AssertionError(message);
			}
		});
		account.updateActivationCode(CODE);
		await(() -> done[0]);
		return ActivationState.getInstance().getActivationId();
	}

	/** The next start request for a service of this type (others started meanwhile are skipped). */
	public static Intent nextStarted(Class<? extends Service> type) {
		ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
		// Each getNextStartedService call consumes one queued start, so starts of other types read
		// on the way are lost to later calls.
		for (Intent intent = shadow.getNextStartedService(); intent != null; intent = shadow.getNextStartedService()) {
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
				return intent;
			}
		}
		// Reached when the queue runs empty without a start of the wanted type.
		throw new AssertionError(type.getSimpleName() + " was not started");
	}

	/** The next screen this one opened, past the startup checks the root screen opens first. */
	public static Intent nextActivity(android.app.Activity from, Class<? extends android.app.Activity> type) {
		// Drains the same way as nextStarted, but over the activities started from that one
		// screen.
		for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
				return intent;
			}
		}
		throw new AssertionError(type.getSimpleName() + " was not opened");
	}

	/** Runs the main looper until the condition holds (network answers come on other threads). */
	public static void await(BooleanSupplier condition) {
		// A 30 s deadline, counted from the first check.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			// Fails the test once the deadline has passed with the condition still false.
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Runs what other threads posted to the main looper, where the app delivers their
			// results.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// Gives those threads time between checks; at 20 ms a round, the deadline allows
				// roughly 1500 rounds.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// One more idle after success runs whatever the satisfying callback posted in turn.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private FleetJobsSupport() {
	}
}
