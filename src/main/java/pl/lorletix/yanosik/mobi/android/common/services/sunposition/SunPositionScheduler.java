/*
 * Tracks whether it is day or night at the device's best known location and sets an alarm for the
 * next sunrise or sunset. scheduleSunUpdate cancels any pending alarm and gets today's times from
 * SunTimes. It parses those times onto today's date, picks the current and next period, and arms a
 * wake-up alarm for DayNightReceiver. Finally it broadcasts the period locally. The receiver calls
 * scheduleSunUpdate again, so each alarm sets up the next one.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sunposition;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;

public class SunPositionScheduler {

	/**
	 * Shared static state that starts as DAY and NIGHT and is only overwritten when scheduling
	 * gets as far as choosing a period.
	 */
	public static DayPeriod currentPeriod = DayPeriod.DAY;
	public static DayPeriod nextPeriod = DayPeriod.NIGHT;
	
	public static void scheduleSunUpdate() {
		// Cancelling first keeps at most one pending alarm, and leaves none when auto mode is off
		// or the location or sun times are missing.
		cancelAlarm();
		if (PreferenceStore.getBoolean(PreferenceKey.MAP_AUTO_MODE)) {

			Location location = LocationServiceControl.getBestLocation();
			if (location == null)
				return;
			Date sunrise = null;
			Date sunset = null;
			Coordinates2 coordinates = new Coordinates2(location);
			SunTimes sun = new SunTimes(coordinates, "Europe/Warsaw");
			Calendar calendar = Calendar.getInstance();
			String sunriseString = sun.getSunrise(calendar);
			String sunsetString = sun.getSunset(calendar);
			sunrise = parseSunTime(sunriseString);
			sunset = parseSunTime(sunsetString);
			if ((sunrise == null || sunset == null))
				return;
			Logger.logInfo("SunPositionService - sunrise: " + sunrise.toString());
			Logger.logInfo("SunPositionService - sunset: " + sunset.toString());
			Date now = new Date(System.currentTimeMillis());
			long sleep;
			// With sunrise 06:30 and sunset 19:00, the period is NIGHT before 06:30, DAY until
			// 19:00 and NIGHT after that.
			if (now.before(sunrise)) {
				currentPeriod = DayPeriod.NIGHT;
				nextPeriod = DayPeriod.DAY;
				sleep = sunrise.getTime() - now.getTime();
			} else if (now.before(sunset)) {
				currentPeriod = DayPeriod.DAY;
				nextPeriod = DayPeriod.NIGHT;
				sleep = sunset.getTime() - now.getTime();
			} else {
				// after sunset: wait for the next day's sunrise
				Date tmrw = new Date(sunrise.getTime() + (1000 * 60 * 60 * 24));
				// At 20:00 with sunrise 06:30, the wait runs to 06:30 tomorrow, which is 37800 s;
				// it reuses today's sunrise rather than computing tomorrow's.
				currentPeriod = DayPeriod.NIGHT;
				nextPeriod = DayPeriod.DAY;
				sleep = tmrw.getTime() - now.getTime();

			}
			// Milliseconds become whole seconds, and one second is added so the alarm lands just
			// after the boundary; 37800000 ms gives 37801 s.
			sleep /= 1000;
			sleep += 1;
			Logger.logError("sleep: " + sleep + " | " + currentPeriod);
			Context context = YanosikApplication.getAppContext();
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent alarmIntent = new Intent(context, DayNightReceiver.class);
			// The same receiver component and request code 0 are used in cancelAlarm, so that
			// method can match and cancel this alarm.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());
			c.add(Calendar.SECOND, (int) sleep);
			// RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
			alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);
			broadcastPeriod();
		}
	}

	public static void cancelAlarm() {
		Intent intent = new Intent(YanosikApplication.appContext, DayNightReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(YanosikApplication.appContext, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager) YanosikApplication.appContext.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
	}

	// Parses an "HH:mm" time and moves it onto today's date
	@SuppressLint("SimpleDateFormat")
	private static Date parseSunTime(String time) {
		// Parsing only HH:mm in the Warsaw zone yields a time on 1970-01-01. If parsing fails, the
		// method returns null.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		sdf.setTimeZone(TimeZone.getTimeZone("Europe/Warsaw"));
		Date d = null;
		try {
			Date now = new Date(System.currentTimeMillis());
			d = sdf.parse(time);
			// These deprecated setters work in the device's default time zone, copying today's
			// year, month and day onto the parsed time.
			d.setYear(now.getYear());
			d.setMonth(now.getMonth());
			d.setDate(now.getDate());
		} catch (ParseException e) {
			Logger.logException(e);
		}
		return d;
	}

	public static void broadcastPeriod() {
		// The extra ni_me is true at night, and only receivers registered with
		// LocalBroadcastManager in this app get the broadcast.
		Intent i = new Intent("su_p_rec");
		i.putExtra("ni_me", currentPeriod == DayPeriod.NIGHT);
		LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(i);
	}
}
