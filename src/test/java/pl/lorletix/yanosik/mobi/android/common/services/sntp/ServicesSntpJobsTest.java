/*
 * Checks the clock that is kept in step with a time server. SntpService queries the fake server,
 * records the result in SntpClock and announces it with an app-wide broadcast, which both tests
 * wait on. LocationService then restamps fixes with that clock.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sntp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;

import java.net.DatagramSocket;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;

@RunWith(RobolectricTestRunner.class)
public class ServicesSntpJobsTest {

	@After
	public void stop() {
		ServicesRig.stopAll();
	}

	@BeforeClass
	public static void server() throws Exception {
		ServicesRig.server();
	}

	/**
	 * The broadcast arrives whether or not the server answered, which is why both tests can wait
	 * on it.
	 */
	private static boolean timeSent() {
		List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.stream().anyMatch(i -> "pl.lorletix.yanosik.mobi.android.SNTP_TIME".equals(i.getAction()));
	}

	@Test
	public void theClockTakesTheServersTimeAndFixesCarryIt() {
		ServicesRig.server.setClockOffset(90000); // the time server runs 90 s ahead of this machine
		try {
			ServicesRig.initializeApp();
			ServicesRig.started(SntpService.class);
			ServicesRig.await(ServicesSntpJobsTest::timeSent);
		} finally {
			// Reset in finally so that a failed wait does not leave the offset in place for later
			// tests.
			ServicesRig.server.setClockOffset(0);
		}
		assertTrue(SntpClock.synced);
		assertEquals(90000, SntpClock.offsetMillis, 500);

		LocationService location = ServicesRig.started(LocationService.class);
		Location fix = new Location("gps");
		fix.setTime(1);
		location.publishLocation(fix);
		// publishLocation replaces the fix's time of 1 with the synced clock, roughly the
		// machine's time plus 90 s.
		assertEquals(System.currentTimeMillis() + 90000, fix.getTime(), 1000);
		SntpClock.stopSync();
		// After stopSync, the clock reads the machine's own time again.
		assertEquals(System.currentTimeMillis(), SntpClock.now(), 50);
	}

	@Test
	public void aServerThatDoesNotAnswerLeavesTheClockUnsyncedAndStillSaysSo() throws Exception {
		String port = System.getProperty("sntp.port");
		int timeout = SntpService.timeoutMs;
		// A bound socket that never replies gives a port where requests go unanswered; the 200 ms
		// timeout keeps the wait short, and both settings are restored afterwards.
		try (DatagramSocket silent = new DatagramSocket()) {
			System.setProperty("sntp.port", Integer.toString(silent.getLocalPort()));
			SntpService.timeoutMs = 200;
			SntpClock.startSync();
			ServicesRig.started(SntpService.class);
			ServicesRig.await(ServicesSntpJobsTest::timeSent);
		} finally {
			System.setProperty("sntp.port", port);
			SntpService.timeoutMs = timeout;
		}
		assertFalse(SntpClock.synced);
		assertEquals(0, SntpClock.offsetMillis);
	}
}
