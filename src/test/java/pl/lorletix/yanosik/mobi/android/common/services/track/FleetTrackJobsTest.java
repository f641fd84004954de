/*
 * Checks fleet tracking from start to finish: an active account turns tracking on, and
 * TrackService keeps moving fixes as samples in TrackDatabase and uploads them. The tests fire the
 * app's alarms by hand in the order the code needs: first the start alarm 52, then the 10-s send
 * alarm 50 on the same running service. After that, only the long alarm 51 remains scheduled.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.*;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatusService;
import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class FleetTrackJobsTest {
	static final long MINUTE = 60000;

	@BeforeClass
	public static void server() throws Exception {
		startServer();
	}

	@After
	public void stop() {
		stopServices();
	}

	Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static Location at(double lat, double lon, long time) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setAccuracy(5);
		location.setTime(time);
		return location;
	}

	/** An active fleet account: AccountStatusService asks the server and turns tracking on. */
	Backend.Device activeDevice() {
		// activate() registers this phone on the server and returns its device id, which is used
		// to look up its record.
		long id = activate();
		bindCommonServices();
		Robolectric.buildService(AccountStatusService.class).create().startCommand(0, 1);
		await(() -> TrackAlarms.state == TrackState.ACTIVE);
		return backend().device(id);
	}

	/** The app's TrackService alarm with this request code (TrackAlarms: 50, 51, 52). */
	ScheduledAlarm alarm(int requestCode) {
		for (ScheduledAlarm alarm : shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			if (alarm.operation != null && shadowOf(alarm.operation).getRequestCode() == requestCode
					&& shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(TrackService.class.getName())) {
				return alarm;
			}
		}
		// Returns null rather than failing, so await conditions can poll until the alarm appears.
		return null;
	}

	/** The alarm fires: the system starts (or restarts) TrackService with its intent. */
	ServiceController<TrackService> fires(ScheduledAlarm alarm, ServiceController<TrackService> running) {
		Intent start = shadowOf(alarm.operation).getSavedIntent();
		// A repeat firing goes to the same running instance with a new start id, the way a start
		// is delivered to a running service.
		return running == null ? Robolectric.buildService(TrackService.class, start).create().startCommand(0, 1)
				: running.withIntent(start).startCommand(0, 2);
	}

	/** Fixes taken while the phone moves become samples, and the samples reach the server. */
	@Test
	public void movingPhoneUploadsItsTrack() {
		Backend.Device device = activeDevice();
		int before = device.samples.size();
		TrackAlarms.startShortAlarm(); // as DelayedInitTask does
		ServiceController<TrackService> track = fires(alarm(52), null);
		LocationManager gps = app().getSystemService(LocationManager.class);
		long now = System.currentTimeMillis();
		shadowOf(gps).simulateLocation(at(52.2000, 21.0000, now - 2 * MINUTE));
		// The second fix is about 7 m east and 1 s later; the third is 0.01 degrees, about 1.1 km,
		// north a minute on. So only the first and third become samples.
		shadowOf(gps).simulateLocation(at(52.2000, 21.0001, now - 2 * MINUTE + 1000)); // 7 m, 1 s: no sample
		shadowOf(gps).simulateLocation(at(52.2100, 21.0000, now - MINUTE));
		await(() -> true);
		fires(alarm(50), track); // "nothing to send yet" set the 10-s send alarm

		// Done when both samples are on the server and TrackAlarms.sending has gone false, which
		// marks the end of the upload.
		await(() -> device.samples.size() == before + 2 && !TrackAlarms.sending);
		assertEquals(52.2000, device.samples.get(before)[0], 1e-6);
		assertEquals(52.2100, device.samples.get(before + 1)[0], 1e-6);
		long delay = alarm(51).triggerAtTime - System.currentTimeMillis();
		// After the upload, the long alarm 51 is set to the server's long delay, within 5 s.
		assertEquals(AppRegistry.getServerUrls().getLongAlarmDelay(), delay, 5000);
	}

	/** Stored samples go out 50 at a time; the rest follow on the 10-s alarm, then the long one. */
	@Test
	public void storedSamplesAreUploadedInBatchesOfFifty() {
		Backend.Device device = activeDevice();
		int before = device.samples.size();
		List<GpsPosition> stored = new ArrayList<>();
		long start = System.currentTimeMillis() - 60 * MINUTE;
		// 60 samples one minute apart and 0.001 degrees north of each other, the last one a minute
		// ago.
		for (int i = 0; i < 60; i++) {
			stored.add(new GpsPosition(at(52.0 + i * 0.001, 21.0, start + i * MINUTE)));
		}
		new TrackDatabase(app()).insertSamples(stored);
		TrackAlarms.startShortAlarm();
		ServiceController<TrackService> track = fires(alarm(52), null);
		// The first run sends 50 samples and sets the 10-s alarm for the rest.
		await(() -> device.samples.size() == before + 50 && alarm(50) != null);
		fires(alarm(50), track);
		// The second firing sends the remaining 10 and switches to the long alarm, leaving the
		// database empty.
		await(() -> device.samples.size() == before + 60 && alarm(51) != null);
		assertEquals(0, new TrackDatabase(app()).countSamples());
	}
}
