package pl.lorletix.yanosik.mobi.android.common.services.statistics3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesJobsTest;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.stats.StatsAlarmReceiver;
import pl.lorletix.yanosik.mobi.android.common.services.network.stats.TrafficStatsService;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackService;
import server.Backend;

/** The day's distance of a drive, kept on the phone and pushed to the server. */
@RunWith(RobolectricTestRunner.class)
public class DistanceStatisticsJobsTest {

	/**
	 * The delayed start downloads the statistics and starts the track alarm; the fixes of a
	 * 3.6 km drive become a 4 km day record, which the next start's delayed push sends as the day's
	 * and the total distance.
	 */
	@Test
	public void aDrivesDistanceBecomesTheDayRecordOnThePhoneAndTheServer() throws Exception {
		Backend backend = MessagesJobsTest.activatedOnServer().backend();
		NetworkService network = MessagesJobsTest.networkBound();
		MessagesJobsTest.bound(LocationService.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the app's delayed start
		DistanceStatisticsService get = MessagesJobsTest.started(DistanceStatisticsService.class);
		MessagesJobsTest.await(() -> shadowOf(get).isStoppedBySelf());

		// The track alarm starts TrackService, which keeps the fixes of a drive: 6 stretches of
		// 0.0054 degrees (about 600 m) northwards, 30 s each.
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			if (alarm.operation != null && shadowOf(alarm.operation).getRequestCode() == 52) {
				Robolectric.buildService(TrackService.class, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
			}
		}
		long start = System.currentTimeMillis() - 6 * 30000;
		for (int i = 0; i <= 6; i++) {
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(52.2000 + i * 0.0054);
			fix.setLongitude(21.0000);
			fix.setSpeed(20);
			fix.setTime(start + i * 30000);
			shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
			shadowOf(Looper.getMainLooper()).idle();
		}

		// The app's next start: its delayed start pushes the statistics.
		YanosikApplication app = (YanosikApplication) RuntimeEnvironment.getApplication();
		app.uninitialize();
		app.initialize();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		MessagesJobsTest.started(DistanceStatisticsService.class);
		ShadowApplication shadow = shadowOf(app);
		for (Intent sent = shadow.getNextStartedService(); sent != null; sent = shadow.getNextStartedService()) {
			if (sent.hasExtra("request")) {
				network.onStartCommand(sent, 0, 1); // the push it sent, delivered to the running network service
			}
		}
		Backend.Device device = backend.device(ActivationState.currentActivationId);
		long today = StatisticsDatabase.dateToEpochSeconds(StatisticsDatabase.todayDate());
		MessagesJobsTest.await(() -> device.days.containsKey(today));

		assertEquals(4, new StatisticsDatabase(app).loadStatistic(StatisticsDatabase.todayDate()).distance, 0);
		assertEquals(4, (int) device.days.get(today));
		assertEquals(4, device.distanceTotal);
	}

	/**
	 * Traffic statistics: the alarm receiver starts TrafficStatsService for its periodic update, and
	 * a session close is queued behind it. Each pass stops the service with its own start id, which
	 * Android honours only for the latest start, so the update does not end the service (and drop
	 * the queued close) before the close has run.
	 */
	@Test
	public void aTrafficUpdateLeavesTheServiceRunningForAQueuedSessionClose() throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6)); // an update is due every 5 minutes
		new StatsAlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
		TrafficStatsService service = MessagesJobsTest.started(TrafficStatsService.class);
		service.onStartCommand(new Intent().putExtra("tss-last-time-run", true), 0, 2);
		MessagesJobsTest.await(() -> shadowOf(service).getStopSelfId() == 2);
	}
}
