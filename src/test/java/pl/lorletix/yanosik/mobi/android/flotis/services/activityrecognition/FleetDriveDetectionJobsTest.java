/*
 * Checks that activity recognition results bring the main screen forward only for confident
 * driving, and only while the screen is not showing. detectionArmedAndAppLeft turns drive
 * detection on and lets the main activity schedule the alarm that starts
 * ActivityRecognitionService. It then runs that service, destroys the activity and clears the
 * started activities. resultOpens feeds a recognition result through the client, runs the intent
 * service it started, and returns the activity that service launched, or null if none.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.bindMainScreenServices;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.nextStarted;
import static pl.lorletix.yanosik.mobi.android.flotis.FleetJobsSupport.stopServices;

import org.junit.After;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisActivity;

@RunWith(RobolectricTestRunner.class)
public class FleetDriveDetectionJobsTest {

	@After
	public void stop() {
		stopServices();
	}

	Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** With drive detection on, the main screen arms detection and the app leaves it registered. */
	ActivityController<FlotisActivity> detectionArmedAndAppLeft() {
		bindMainScreenServices();
		PreferenceStore.putBoolean(PreferenceKey.APP_DRIVE_DETECT, true);
		ActivityController<FlotisActivity> main = Robolectric.buildActivity(FlotisActivity.class).setup();
		ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
		// The scheduled alarm's pending intent carries the service start; the test reads its saved
		// intent instead of waiting for the alarm to fire.
		Intent start = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(ActivityRecognitionService.class.getName(), start.getComponent().getClassName());
		// Starts the service with the alarm's own intent, as the alarm firing would.
		Robolectric.buildService(ActivityRecognitionService.class, start).create().startCommand(0, 1);
		// Destroying the activity takes the app off screen before results arrive; clearing the
		// started activities keeps the startup's own launches out of resultOpens.
		main.pause().stop().destroy();
		shadowOf(app()).clearNextStartedActivities();
		return main;
	}

	/** What Play services' result does: ActivityRecognitionIntentService handles it. */
	Intent resultOpens(int activity, int confidence) {
		// Exactly one delivery must be reported before the intent service is run on the intent it
		// started.
		assertEquals(1, ActivityRecognitionClient.deliverResult(activity, confidence));
		Robolectric.buildIntentService(ActivityRecognitionIntentService.class,
				nextStarted(ActivityRecognitionIntentService.class)).create().handleIntent();
		return shadowOf(app()).getNextStartedActivity();
	}

	/** Detected driving brings the app to the front. */
	@Test
	public void drivingOpensTheApp() {
		detectionArmedAndAppLeft();
		Intent opened = resultOpens(DetectedActivity.IN_VEHICLE, 50);
		assertEquals(FlotisActivity.class.getName(), opened.getComponent().getClassName());
		// Masking ignores other flags and checks only that NEW_TASK is set, which a launch from
		// outside an activity needs.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	/** Only driving at 40 % or more counts, and not while the app is on screen. */
	@Test
	public void stillWeakOrAlreadyOpenOpensNothing() {
		detectionArmedAndAppLeft();
		// STILL at 90 fails on the activity type, and IN_VEHICLE at 39 fails on confidence, being
		// one below the 40 that counts.
		assertNull(resultOpens(DetectedActivity.STILL, 90));
		assertNull(resultOpens(DetectedActivity.IN_VEHICLE, 39));
		// With a main activity on screen again, even a confident result opens nothing; its startup
		// launches are cleared first, so only a launch caused by the result would show.
		bindMainScreenServices();
		Robolectric.buildActivity(FlotisActivity.class).setup();
		shadowOf(app()).clearNextStartedActivities();
		assertNull(resultOpens(DetectedActivity.IN_VEHICLE, 90));
	}
}
