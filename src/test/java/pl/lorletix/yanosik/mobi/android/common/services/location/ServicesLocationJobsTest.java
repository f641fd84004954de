/*
 * Robolectric tests for LocationService and the static state in LocationServiceControl. The first
 * test follows a network location delivered only as a fallback, a GPS fix that becomes the best
 * location and sets ACTIVE, the switch to INACTIVE after five seconds without fixes, and the
 * provider restart after 90 seconds. The second checks that live fixes are dropped while
 * SimulatorControl.running is set and that stopping the service clears the best location. Screen
 * records what a bound listener is told; the rig server is started once per class and all services
 * are stopped after each test.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;

@RunWith(RobolectricTestRunner.class)
public class ServicesLocationJobsTest {

	/** What a screen bound to the service is told. */
	static class Screen implements LocationListener2 {
		/**
		 * fixes collects onLocationChanged calls and fallbacks collects onLastLocationChanged
		 * calls, so the test can tell real fixes from fallback positions.
		 */
		final List<Location> fixes = new ArrayList<>(), fallbacks = new ArrayList<>();
		final List<LocationStatus> states = new ArrayList<>();

		public void onLocationChanged(Location location) {
			fixes.add(location);
		}

		public void onLastLocationChanged(Location location) {
			fallbacks.add(location);
		}

		public void onStatusChanged(LocationStatus status) {
			states.add(status);
		}

		/**
		 * Counts are not checked by these tests.
		 */
		public void onCountsChanged(int requestCount, int failCount) {
		}
	}

	@After
	public void stop() {
		ServicesRig.stopAll();
	}

	@BeforeClass
	public static void server() throws Exception {
		ServicesRig.server();
	}

	@Test
	public void fixesFromThePhoneReachTheAppsListenersAndGoStaleAfterFiveSeconds() throws InterruptedException {
		ShadowLocationManager gps = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		Location cached = new Location(LocationManager.GPS_PROVIDER);
		cached.setSpeed(25);
		gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, cached);

		ServicesRig.initializeApp();
		LocationService service = ServicesRig.started(LocationService.class);
		// Although a last known GPS location with speed 25 was set up, the started service's
		// lastLocation has speed 0, so that cached value is not taken over.
		assertEquals(0f, LocationServiceControl.lastLocation.getSpeed(), 0);
		Screen screen = new Screen();
		((LocationBinder) service.onBind(null)).getService().addListener(screen);

		Location network = new Location(LocationManager.NETWORK_PROVIDER);
		network.setLatitude(52.23);
		network.setLongitude(21.01);
		// A network-provider location must reach the screen only as a fallback, never as a fix;
		// the assertion message shows the status and the simulator flag if it does not.
		gps.simulateLocation(network);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals("status " + LocationServiceControl.status + " sim " + SimulatorControl.running, 1, screen.fallbacks.size());
		assertTrue(screen.fixes.isEmpty());

		// The first GPS fix must arrive as a fix, be the very object returned as the best
		// location, and set the status to ACTIVE.
		ServicesRig.gpsFix(52.2297, 21.0122, 20);
		assertEquals(52.2297, screen.fixes.get(0).getLatitude(), 1e-9);
		assertSame(screen.fixes.get(0), LocationServiceControl.getBestLocation());
		assertEquals(LocationStatus.ACTIVE, LocationServiceControl.status);

		// 5001 ms is one millisecond past five seconds, so a single run of StaleLocationTask must
		// report INACTIVE.
		service.lastFixTime = SystemClock.elapsedRealtime() - 5001;
		new StaleLocationTask(service).run();
		assertEquals(LocationStatus.INACTIVE, screen.states.get(screen.states.size() - 1));

		// Over 90 s without a fix the restart timer's thread reconnects both providers.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(91));
		// The restart task runs on its own thread, as under a timer; an exception there would not
		// fail the test, so the handler stores it in thrown[0] for the assertion message.
		Thread timer = new Thread(new LocationRestartTask(service));
		Throwable[] thrown = new Throwable[1];
		timer.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		timer.start();
		timer.join();
		// Idling the main looper runs any work the task posted before the listener registrations
		// are checked.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// After the restart, both the GPS and the network provider must again hold the service's
		// listeners.
		assertTrue("timer thread: " + thrown[0], gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(service.gpsListener));
		assertTrue(gps.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).contains(service.networkListener));
		// A fix after the restart must reach the screen, showing the reconnected listener
		// delivers.
		ServicesRig.gpsFix(52.23, 21.01, 20);
		assertEquals(52.23, screen.fixes.get(screen.fixes.size() - 1).getLatitude(), 1e-9);
	}

	@Test
	public void liveFixesAreDroppedWhileTheSimulatorRunsAndAStoppedServiceForgetsThem() {
		// Here the service is started through the control class instead of through initializeApp.
		LocationServiceControl.startLocationService();
		LocationService service = ServicesRig.started(LocationService.class);
		Screen screen = new Screen();
		service.addListener(screen);
		// While the simulator flag is set, a live GPS fix must not reach the screen; the flag is
		// static, so finally clears it even if the fix throws.
		SimulatorControl.running = true;
		try {
			ServicesRig.gpsFix(52.2297, 21.0122, 20);
		} finally {
			SimulatorControl.running = false;
		}
		assertTrue(screen.fixes.isEmpty());
		ServicesRig.gpsFix(52.2297, 21.0122, 20);
		assertEquals(1, screen.fixes.size());
		// Stopping the service must clear the best location and set the status back to INACTIVE.
		LocationServiceControl.stopLocationService();
		assertNull(LocationServiceControl.getBestLocation());
		assertEquals(LocationStatus.INACTIVE, LocationServiceControl.status);
	}
}
