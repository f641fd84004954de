/*
 * Checks SunTimes against known sunrise and sunset times for a mid-latitude city, and checks that
 * both are missing during polar day.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sunposition;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

/** Sunrise and sunset as the day/night switch reads them: local "HH:mm", none in polar day. */
public class SunTimesTest {

	private static int minutes(String hhmm) {
		// Converts "HH:mm" to minutes after midnight, so "04:14" gives 4*60+14 = 254.
		return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
	}

	private static Calendar day(int year, int month, int date) {
		Calendar c = new GregorianCalendar(TimeZone.getTimeZone("Europe/Warsaw"));
		// clear() drops the current time's fields, leaving only the date at noon in that zone;
		// months use Calendar's zero-based values.
		c.clear();
		c.set(year, month, date, 12, 0);
		return c;
	}

	@Test
	public void warsawSummerAndWinterDays() {
		SunTimes warsaw = new SunTimes(new Coordinates2("52.2297", "21.0122"), "Europe/Warsaw");
		// almanac: 21 June 2024 04:14 / 21:01 CEST, 21 December 2024 07:43 / 15:25 CET
		assertEquals(4 * 60 + 14, minutes(warsaw.getSunrise(day(2024, Calendar.JUNE, 21))), 3);
		assertEquals(21 * 60 + 1, minutes(warsaw.getSunset(day(2024, Calendar.JUNE, 21))), 3);
		assertEquals(7 * 60 + 43, minutes(warsaw.getSunrise(day(2024, Calendar.DECEMBER, 21))), 3);
		assertEquals(15 * 60 + 25, minutes(warsaw.getSunset(day(2024, Calendar.DECEMBER, 21))), 3);
	}

	@Test
	public void noSunsetInPolarDay() {
		SunTimes tromso = new SunTimes(new Coordinates2("69.6496", "18.9560"), "Europe/Oslo");
		assertNull(tromso.getSunset(day(2024, Calendar.JUNE, 21)));
		assertNull(tromso.getSunrise(day(2024, Calendar.JUNE, 21)));
	}
}
