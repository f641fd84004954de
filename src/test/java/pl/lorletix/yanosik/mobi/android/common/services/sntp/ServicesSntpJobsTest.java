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

	private static boolean timeSent() {
		List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.stream().anyMatch(i -> "pl.lorletix.yanosik.mobi.android.SNTP_TIME".equals(i.getAction()));
	}

	@Test
	public void theClockSyncsWithTheServerAndFixesCarryItsTime() {
		ServicesRig.initializeApp();
		ServicesRig.started(SntpService.class);
		ServicesRig.await(ServicesSntpJobsTest::timeSent);
		assertTrue(SntpClock.synced);
		// The server runs on this machine's clock.
		assertTrue(Math.abs(SntpClock.offsetMillis) < 500);

		SntpClock.offsetMillis = 250;
		LocationService location = ServicesRig.started(LocationService.class);
		Location fix = new Location("gps");
		fix.setTime(1);
		long before = System.currentTimeMillis();
		location.publishLocation(fix);
		assertTrue(fix.getTime() >= before + 250 && fix.getTime() <= System.currentTimeMillis() + 250);
		SntpClock.stopSync();
		assertEquals(System.currentTimeMillis(), SntpClock.now(), 50);
	}

	@Test
	public void aServerThatDoesNotAnswerLeavesTheClockUnsyncedAndStillSaysSo() throws Exception {
		String port = System.getProperty("sntp.port");
		int timeout = SntpService.timeoutMs;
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
