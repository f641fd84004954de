package pl.lorletix.yanosik.mobi.android.common;

import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.DayNightReceiver;

@RunWith(RobolectricTestRunner.class)
public class DelayedInitTaskTest {

	@Test
	public void theDelayedStartSetsTheDayNightAlarmOfTheAutomaticMapMode() {
		YanosikApplication app = (YanosikApplication) RuntimeEnvironment.getApplication();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(52.2297);
		fix.setLongitude(21.0122);
		LocationServiceControl.lastLocation = fix;

		new DelayedInitTask(app).run();

		boolean sunAlarm = false;
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
			Intent intent = alarm.operation == null ? null : Shadows.shadowOf(alarm.operation).getSavedIntent();
			sunAlarm |= intent != null && intent.getComponent() != null
					&& intent.getComponent().getClassName().equals(DayNightReceiver.class.getName());
		}
		assertTrue(sunAlarm);
	}
}
