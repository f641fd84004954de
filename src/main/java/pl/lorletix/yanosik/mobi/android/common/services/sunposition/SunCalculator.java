/*
 * Computes the local clock time of sunrise or sunset for one fixed place. The constructor fixes
 * latitude, longitude and the time zone. Both public getters run the same compute path, with a
 * flag for the event, and format turns the fractional hour into text. compute works from the day
 * of year to the sun's position and hour angle, gets a UTC hour, and shifts it by the zone's
 * offset at the given date. All angles go through the degree-based sin, cos and tan helpers.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sunposition;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset times for a place, by the sunrise/sunset algorithm of the Almanac for
 * Computers (US Naval Observatory, 1990). Times are local to the given time zone, as "HH:mm";
 * null when the sun does not rise or set on that day.
 */
public class SunCalculator {

	private final double latitude;
	private final double longitude;
	private final TimeZone timeZone;

	public SunCalculator(Coordinates2 coordinates, String timeZone) {
		this.latitude = coordinates.getLatitude().doubleValue();
		this.longitude = coordinates.getLongitude().doubleValue();
		// TimeZone.getTimeZone falls back to GMT for an id it does not know, so an unknown zone
		// gives UTC times.
		this.timeZone = TimeZone.getTimeZone(timeZone);
	}

	public String getRiseTime(Zenith zenith, Calendar date) {
		return format(compute(zenith, date, true));
	}

	public String getSetTime(Zenith zenith, Calendar date) {
		return format(compute(zenith, date, false));
	}

	/**
	 * @return the local hour of the event (0..24), or NaN when there is none.
	 */
	private double compute(Zenith zenith, Calendar date, boolean sunrise) {
		int dayOfYear = date.get(Calendar.DAY_OF_YEAR);
		double lngHour = longitude / 15.0;
		// Approximate time of the event as a day number: 6:00 local mean time for sunrise and
		// 18:00 for sunset, moved by the longitude. For example, longitude 21 gives lngHour 1.4,
		// and for day 100 the sunrise t is 100 + 4.6/24 ≈ 100.19.
		double t = dayOfYear + ((sunrise ? 6.0 : 18.0) - lngHour) / 24.0;

		// Mean anomaly and true longitude of the sun
		double m = 0.9856 * t - 3.289;
		double l = m + 1.916 * sin(m) + 0.020 * sin(2 * m) + 282.634;
		l = normalize(l, 360.0);

		// Right ascension, in the same quadrant as the longitude, in hours
		double ra = Math.toDegrees(Math.atan(0.91764 * tan(l)));
		ra = normalize(ra, 360.0);
		double lQuadrant = Math.floor(l / 90.0) * 90.0;
		double raQuadrant = Math.floor(ra / 90.0) * 90.0;
		// atan only returns -90..90 degrees, so ra is moved into the quadrant of l. For example, l
		// = 200 and ra = 22 give 22 + (180 - 0) = 202 degrees, and dividing by 15 turns that into
		// hours.
		ra = (ra + (lQuadrant - raQuadrant)) / 15.0;

		// Declination and local hour angle
		double sinDec = 0.39782 * sin(l);
		double cosDec = Math.cos(Math.asin(sinDec));
		double cosH = (cos(zenith.getValue().doubleValue()) - sinDec * sin(latitude)) / (cosDec * cos(latitude));
		// Outside -1..1 the sun never crosses the zenith on that day, so there is no event and
		// format returns null.
		if (cosH > 1 || cosH < -1) {
			return Double.NaN;
		}
		double h = Math.toDegrees(Math.acos(cosH));
		if (sunrise) {
			// For sunrise the hour angle is taken on the morning side of the meridian.
			h = 360.0 - h;
		}
		h = h / 15.0;

		double localMeanTime = h + ra - 0.06571 * t - 6.622;
		double utc = normalize(localMeanTime - lngHour, 24.0);

		Calendar day = (Calendar) date.clone();
		day.setTimeZone(timeZone);
		// The offset is taken at the date's own instant, so daylight saving in force on that day
		// is counted; milliseconds divided by 3600000 gives hours.
		double offset = timeZone.getOffset(day.getTimeInMillis()) / 3600000.0;
		return normalize(utc + offset, 24.0);
	}

	private static String format(double hour) {
		if (Double.isNaN(hour)) {
			return null;
		}
		int minutes = (int) Math.round(hour * 60.0);
		// Rounding can reach 24:00. For example, 23.999 h rounds to 1440 minutes, which wraps to
		// 00:00.
		if (minutes >= 24 * 60) {
			minutes -= 24 * 60;
		}
		return String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
	}

	private static double normalize(double value, double range) {
		// Java % keeps the sign of the dividend, so -30 % 360 is -30 and is moved up to 330; the
		// result is always in 0..range.
		double result = value % range;
		if (result < 0) {
			result += range;
		}
		return result;
	}

	private static double sin(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	private static double cos(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	private static double tan(double degrees) {
		return Math.tan(Math.toRadians(degrees));
	}
}
