/*
 * Robolectric test of the application's delayed start. It seeds a last known location and
 * activates the app. It then advances the main looper in two steps, checking that nothing starts
 * before five seconds and that the expected services and alarms appear at that moment. Helpers
 * read started services from the shadow application and find the scheduled alarm whose
 * PendingIntent targets a given component.
 */
package pl.lorletix.yanosik.mobi.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopService;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesJobsTest;
import pl.lorletix.yanosik.mobi.android.common.services.statistics3.DistanceStatisticsService;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.Coordinates2;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.DayNightReceiver;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.SunTimes;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackService;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay.AlertOverlayService;

@RunWith(RobolectricTestRunner.class)
public class DelayedInitTaskTest {

	/**
	 * 5 s after an activated app initializes, its background services start (the distance
	 * statistics first downloaded), the track alarm is due at once and the day/night alarm is set
	 * for the position's next sunrise or sunset.
	 */
	@Test
	public void fiveSecondsAfterTheStartTheBackgroundServicesAndAlarmsComeUp() throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(52.2297);
		fix.setLongitude(21.0122);
		// Set before activation, so the fix is already in place when the delayed task schedules
		// the day/night alarm checked below.
		LocationServiceControl.lastLocation = fix;
		MessagesJobsTest.activatedOnServer(); // initialize() posts the delayed start
		// Snapshot taken right after activation, so only services started by the delayed task are
		// compared later.
		List<Intent> atStart = started();
		// 4900 ms is just under the delay, so the started list must not have grown yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertEquals(atStart.size(), started().size());
		// The next 100 ms reaches 5000 ms, when the delayed task runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		List<String> later = new ArrayList<>();
		for (Intent intent : started().subList(atStart.size(), started().size())) {
			// Each entry is the class name plus the action extra when present, such as
			// DistanceStatisticsService followed by "get_statistics".
			later.add(intent.getComponent().getClassName() + (intent.hasExtra("action") ? " " + intent.getStringExtra("action") : ""));
		}
		// The lists are compared in order, so the order in which the services start is part of
		// what is checked.
		assertEquals(List.of(AutostopService.class.getName(), DistanceStatisticsService.class.getName() + " get_statistics",
				AlertOverlayService.class.getName(), CarParkDetectionService.class.getName(),
				HighwayDetectionService.class.getName()), later);

		long now = System.currentTimeMillis();
		// A tolerance of 5000 ms around now accepts an alarm that is due at once, allowing for the
		// time the test itself takes.
		assertEquals(now, alarm(TrackService.class).triggerAtTime, 5000);
		long sunAlarm = alarm(DayNightReceiver.class).triggerAtTime;
		SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
		clock.setTimeZone(TimeZone.getTimeZone("Europe/Warsaw"));
		SunTimes sun = new SunTimes(new Coordinates2(fix), "Europe/Warsaw");
		String at = clock.format(sunAlarm);
		// The alarm time is formatted as HH:mm in the same zone and compared to the strings
		// getSunrise and getSunset return for today's calendar.
		assertTrue(at, at.equals(sun.getSunrise(Calendar.getInstance())) || at.equals(sun.getSunset(Calendar.getInstance())));
		// The alarm must lie in the future and at most 24 h, or 86,400,000 ms, ahead.
		assertTrue(sunAlarm > now && sunAlarm - now <= 24 * 3600 * 1000L);
	}

	private static List<Intent> started() {
		// Every service started since the application was created, in start order, including those
		// started before activation.
		return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
	}

	/** The app's alarm that starts that component. */
	private static ShadowAlarmManager.ScheduledAlarm alarm(Class<?> target) {
		AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			// Alarms without a PendingIntent are skipped, as are intents without an explicit
			// component.
			Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
			if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) {
				return alarm;
			}
		}
		// The failure names the component, instead of leaving a null for the caller to trip over.
		throw new AssertionError("no alarm for " + target.getSimpleName());
	}
}
