/*
 * Checks the online statistics. StatisticsService fetches report counts from the server,
 * broadcasts them under "statistics", caches them with a time stamp and schedules its next run
 * through AlarmManager. The first test builds the counts from a second device's reports plus one
 * cancellation from this phone. The second points the app at a closed port to force the retry
 * alarm.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesJobsTest;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.AlertResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.flotis.MainScreenCountsJobsTest;
import pl.lorletix.yanosik.mobi.android.flotis.config.FlotisServerConfig;
import server.ReplacementServer;

/** Online statistics from the server (the counts the reports make), their cache and the retry. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {

	@Test
	public void theCountsOfTheSentReportsAreBroadcastAndCached() throws Exception {
		ReplacementServer server = MessagesJobsTest.activatedOnServer(); // initialize() starts the statistics
		// another phone reports; a speed control it reports is cancelled by this one
		long other = server.backend().addDevice("other").id;
		PoiType[] reported = {PoiType.ACCIDENT, PoiType.SPEED_CONTROL, PoiType.SPEED_CONTROL, PoiType.INSPECTION,
				PoiType.SPEED_CAMERA, PoiType.TRAFFIC_LIGHT_SPEED_CAMERA};
		for (int i = 0; i < reported.length; i++) {
			// The reports lie 0.01 degrees of latitude apart, from 52.00 to 52.05, one for each
			// type in array order.
			MainScreenCountsJobsTest.report(server.port(), other, AlertResponse.NOTIFY, reported[i], 0, 52.0 + i * 0.01);
		}
		// Index 1 is the first speed control, at 52.01, so it is the one cancelled; one of the two
		// speed controls remains, giving a mobile count of 1.
		MainScreenCountsJobsTest.report(server.port(), ActivationState.currentActivationId, AlertResponse.CANCEL,
				PoiType.SPEED_CONTROL, server.backend().pois().get(1).id, 52.01);
		List<Intent> got = MessagesJobsTest.listen("statistics");
		MessagesJobsTest.networkBound();
		StatisticsService service = MessagesJobsTest.started(StatisticsService.class);
		MessagesJobsTest.await(() -> !got.isEmpty() && shadowOf(service).isStoppedBySelf());
		DriveStatistics shown = StatisticsManager.fromIntent(got.get(0));
		assertEquals(1, shown.getAccidentCount());
		assertEquals(1, shown.getMobileCount());
		assertEquals(1, shown.getInspectionCount());
		// The speed camera and the traffic-light speed camera together make the two stationary
		// reports.
		assertEquals(2, shown.getStationaryCount());
		assertTrue("this phone and the other one are online", shown.getYanosikCount() >= 2);
		// The next request is due in 10 minutes.
		assertTrue(alarm(2450).triggerAtTime - System.currentTimeMillis() > 590000);

		// Within 10 minutes a restart shows the cached counts; later ones are dropped.
		assertEquals(2, DriveStatistics.createFromPreferences().getStationaryCount());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// 600001 ms is one millisecond past 10 minutes, so the cache is stale and its counts come
		// back as zero.
		prefs.edit().putLong("stats_time", System.currentTimeMillis() - 600001).commit();
		assertEquals(0, DriveStatistics.createFromPreferences().getStationaryCount());
	}

	@Test
	public void anUnreachableServerRetriesInTenSeconds() throws Exception {
		MessagesJobsTest.activatedOnServer();
		int closed;
		// Port 0 takes a free port, and closing the socket leaves nothing listening there, so
		// connections fail at once.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		String live = System.getProperty("flotis.server");
		System.setProperty("flotis.server", "127.0.0.1:" + closed);
		// The property change takes effect through setServerUrls, which is why it runs again after
		// the restore.
		new AppRegistrySetter().setServerUrls(new FlotisServerConfig());
		try {
			MessagesJobsTest.networkBound();
			StatisticsService service = MessagesJobsTest.started(StatisticsService.class);
			MessagesJobsTest.await(() -> shadowOf(service).isStoppedBySelf());
		} finally {
			System.setProperty("flotis.server", live);
			new AppRegistrySetter().setServerUrls(new FlotisServerConfig());
		}
		// The retry is found under its own request code and must be due within 10 seconds.
		assertTrue(alarm(1450).triggerAtTime - System.currentTimeMillis() <= 10000);
	}

	/** The alarm that starts StatisticsService under that request code. */
	private static ShadowAlarmManager.ScheduledAlarm alarm(int requestCode) {
		// Scans every scheduled alarm for a pending intent with this request code that starts
		// StatisticsService, and fails the test if none matches.
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
			if (a.operation != null && shadowOf(a.operation).getRequestCode() == requestCode
					&& shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(StatisticsService.class.getName())) {
				return a;
			}
		}
		throw new AssertionError("no alarm " + requestCode);
	}
}
