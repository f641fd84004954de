/*
 * Static test helpers shared by service tests. They start one replacement server per JVM and point
 * system properties at it. They rerun the app's initialization and advance past its delayed start,
 * and turn started-service intents into live Robolectric services tracked for teardown. They also
 * route bindService calls to a given binder, inject GPS fixes, capture local broadcasts and poll a
 * condition while draining the main looper. State lives in static fields, so a test that builds
 * services through started() calls stopAll afterwards.
 */
package pl.lorletix.yanosik.mobi.android.common.services;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import server.ReplacementServer;

/** Shared by the device and background services tests: the server, app start, binding, fixes. */
public final class ServicesRig {

	/**
	 * Created lazily by server() and public, so tests can use it directly.
	 */
	public static ReplacementServer server;
	/**
	 * Kept so later calls can repoint the properties without starting a second server.
	 */
	private static int port;
	/**
	 * Services built through started(); stopAll destroys and forgets them.
	 */
	private static final List<Service> running = new ArrayList<>();

	/** Starts the replacement server once and points the app's settings at it. */
	public static ReplacementServer server() throws Exception {
		if (server == null) {
			server = new ReplacementServer();
			// Port 0 lets the server choose a free port; start returns the one chosen.
			port = server.start(0);
		}
		// Other test classes may have pointed the settings at a server of their own.
		System.setProperty("flotis.server", "127.0.0.1:" + port);
		// Set on every call together with the main address, from the same server.
		System.setProperty("sntp.port", Integer.toString(server.sntpPort()));
		return server;
	}

	/**
	 * What initializeIfAllowed does once the startup checks pass: initializeBase() and
	 * initialize(); then, 5 s later, the delayed init task starts the background services.
	 */
	public static void initializeApp() {
		YanosikApplication app = (YanosikApplication) RuntimeEnvironment.getApplication();
		// Uninitializing first means repeated calls across tests start from a fresh state rather
		// than on top of an earlier initialization.
		app.uninitialize();
		app.initializeBase();
		// What the startup chain's root screen sets before the main screen opens.
		PreferenceStore.putBoolean(PreferenceKey.APP_CAN_INITIALIZE, true);
		NotificationHelper.activityClass = AppRegistry.getSettingsActivityClass();
		app.initialize();
		// Five seconds of main looper time runs the delayed init task posted by initialize(), so
		// its services are in the started list when this returns.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	/** The service the app started last of this type, created and started as the OS would. */
	public static <T extends Service> T started(Class<T> type) {
		List<Intent> all = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
		// Walks from the end, so the most recent start intent of the type is used.
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getComponent().getClassName().equals(type.getName())) {
				// Builds the service with that intent and runs onCreate, then onStartCommand with
				// flags 0 and start id 1.
				T service = Robolectric.buildService(type, all.get(i)).create().startCommand(0, 1).get();
				running.add(service);
				return service;
			}
		}
		throw new AssertionError(type.getSimpleName() + " was not started: " + all);
	}

	/**
	 * Destroys the services the test created, so their timers and replay threads end with it
	 * (Robolectric does not destroy a service that the app stops).
	 */
	public static void stopAll() {
		for (Service service : running) {
			// Called directly rather than through a controller, so only onDestroy runs.
			service.onDestroy();
		}
		running.clear();
	}

	/** Hands the service's binder to every bindService for it, as the OS would. */
	public static <T extends Service> T bindable(T service) {
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication shadow = Shadows.shadowOf(app);
		// With this set, onServiceConnected is delivered at once instead of being posted to the
		// looper.
		shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
		Intent intent = new Intent(app, service.getClass());
		shadow.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service.getClass()),
				service.onBind(intent));
		return service;
	}

	/** A fix from the phone's GPS receiver. */
	public static void gpsFix(double lat, double lon, float speedMs) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setSpeed(speedMs);
		// Stamped with the current wall-clock time.
		fix.setTime(System.currentTimeMillis());
		Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(fix);
		// Idling runs the listener callbacks that the simulated location posted to the main
		// looper.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Records the local broadcasts of one action. */
	public static List<Intent> localBroadcasts(String action) {
		final List<Intent> got = new ArrayList<>();
		// Nothing here unregisters the receiver, so it keeps collecting for as long as it stays
		// registered.
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got.add(intent);
			}
		}, new IntentFilter(action));
		// The list is live: broadcasts delivered later are appended to it.
		return got;
	}

	public static void await(BooleanSupplier done) {
		// Polls for up to 30 s of real time, draining the main looper and sleeping 20 ms between
		// checks. This lets work on other threads and on the looper both complete.
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Checked once more after the loop, so a timeout fails here and a condition met on the
		// last poll passes.
		assertTrue(done.getAsBoolean());
	}

	/**
	 * No instances; all members are static.
	 */
	private ServicesRig() {
	}
}
