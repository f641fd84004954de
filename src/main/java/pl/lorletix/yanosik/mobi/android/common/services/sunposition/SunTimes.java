/*
 * Wraps SunCalculator to return sunrise and sunset strings for given coordinates, time zone and
 * date, using the OFFICIAL zenith for both.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sunposition;

import java.util.Calendar;

public class SunTimes {
	private SunCalculator calculator;

	public SunTimes(Coordinates2 coordinates, String timeZone) {
		this.calculator = new SunCalculator(coordinates, timeZone);
	}

	public String getSunrise(Calendar date) {
		return calculator.getRiseTime(Zenith.OFFICIAL, date);
	}

	public String getSunset(Calendar date) {
		return calculator.getSetTime(Zenith.OFFICIAL, date);
	}
}
