package pl.lorletix.yanosik.mobi.android.common.util;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class GeoUtils {

	public static int distanceMeters(Coordinates from, Coordinates to) {
		// Spherical law of cosines on degrees. The arc in degrees times 60 times 1.1515 gives
		// statute miles, then km, then m.
		double theDistance = (Math.sin(from.getLatitude() * Math.PI / 180.0)
				* Math.sin(to.getLatitude() * Math.PI / 180.0) +
				Math.cos(from.getLatitude() * Math.PI / 180.0) *
						Math.cos(to.getLatitude() * Math.PI / 180.0) *
						Math.cos((from.getLongitude() - to.getLongitude()) *
								Math.PI / 180.0));

		// For identical points rounding can push the cosine slightly above 1. acos then yields
		// NaN, and the int cast turns that into 0.
		double d = Math.acos(theDistance);

		// Truncates, while the distanceMeters* methods below round to the nearest metre.
		return (int) (d * 180.0 / Math.PI * 60 * 1.1515 * 1.609344 * 1000);
	}

	/**
	 * Oblicza odleglosc pomiedzy lokalizacją a oznaczonym punktem na mapie
	 *
	 * @param location punkt lokalizacji
	 * @param point    punkt na mapie
	 * @return odleglosc w metrach
	 */
	public static int distanceMetersTo(Location location, Coordinates point) {
		return (int) Math.round(GeoUtils.distanceKm(
				location.getLatitude(),
				location.getLongitude(),
				point.getLatitude(),
				point.getLongitude(), 'K') * 1000);
	}

	public static int distanceMetersBetween(Location loc1, Location loc2) {
		return (int) Math.round(GeoUtils.distanceKm(
				loc1.getLatitude(),
				loc1.getLongitude(),
				loc2.getLatitude(),
				loc2.getLongitude(),
				'K') * 1000);
	}

	public static int distanceMetersCoords(Coordinates p1, Coordinates p2) {
		return (int) Math.round(GeoUtils.distanceKm(
				p1.getLatitude(),
				p1.getLongitude(),
				p2.getLatitude(),
				p2.getLongitude(),
				'K') * 1000);
	}

	/**
	 * Unit 'K' gives km and 'N' gives nautical miles. Any other char leaves statute miles. All
	 * callers here pass 'K'.
	 */
	private static double distanceKm(double lat1, double lon1, double lat2,
	                                 double lon2, char unit) {
		double theta = lon1 - lon2;
		double dist = Math.sin(GeoUtils.toRadians(lat1)) *
				Math.sin(GeoUtils.toRadians(lat2)) +
				Math.cos(GeoUtils.toRadians(lat1)) *
						Math.cos(GeoUtils.toRadians(lat2)) *
						Math.cos(GeoUtils.toRadians(theta));
		dist = Math.acos(dist);
		dist = GeoUtils.toDegrees(dist);
		dist = dist * 60 * 1.1515;
		if (unit == 'K') {
			dist = dist * 1.609344;
		} else if (unit == 'N') {
			dist = dist * 0.8684;
		}
		return dist;
	}


	private static double toRadians(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private static double toDegrees(double rad) {
		return (rad * 180.0 / Math.PI);
	}

	/**
	 * Przyklejamy kąt do najbliższego z ośmiu kierunków geograficznych
	 *
	 * @param bearing orientacja
	 * @return N, NE, E, SE, S, SW, W, NW
	 */
	public static int snapBearing(int bearing) {
		// Expects a non-negative bearing. For 68 the remainder 23 exceeds 22.5 and gives 90. 338
		// wraps to 0. An exact 22 stays in its sector.
		int sector = bearing / 45;
		double diff = bearing % 45;
		if (diff > 22.5) {
			sector++;
		}

		return (sector * 45) % 360;
	}

	/**
	 * Kąt od obecnej pozycji urządzenia do celu uwzględniajac kurs
	 *
	 * @param currentLocation Obecna pozycja urządzenia
	 * @param loc2            Cel
	 * @return Kąt (wielokrotność 45)
	 */

	public static int relativeBearing(Location currentLocation,
	                                  Coordinates loc2) {
		int bearingTo = GeoUtils.bearingTo(currentLocation, loc2);
		// The float heading is truncated. Adding 360 brings a negative difference from -359 back
		// into 0..359 before snapping.
		int rdiff = bearingTo - (int) currentLocation.getBearing();

		if (rdiff < 0) {
			rdiff += 360;
		}

		return GeoUtils.snapBearing(rdiff);

	}

	public static int bearingTo(Location currentLocation, Coordinates loc2) {
		// Uses flat degree differences, not a great-circle bearing, so the result is approximate
		// over long distances.
		double lonDiff = loc2.getLongitude() - currentLocation.getLongitude();

		double latDiff = loc2.getLatitude() - currentLocation.getLatitude();

		int quadrant = 0;
		double p;
		double bearing;

		// Identical points match no branch and stay in quadrant 0, which gives bearing 0.
		if (lonDiff > 0 && latDiff >= 0) {
			quadrant = 0;
		} else if (lonDiff >= 0 && latDiff < 0) {
			latDiff *= -1;
			quadrant = 90;
		} else if (lonDiff < 0 && latDiff <= 0) {
			lonDiff *= -1;
			latDiff *= -1;
			quadrant = 180;
		} else if (lonDiff <= 0 && latDiff > 0) {
			lonDiff *= -1;
			quadrant = 270;
		}

		// Swapping in quadrants 0 and 180 makes atan measure the angle clockwise from the
		// quadrant's starting axis.
		switch (quadrant) {
			case 90:
			case 270:
				//Nothing to do
				break;
			default:
				double temp = latDiff;
				latDiff = lonDiff;
				lonDiff = temp;
				break;
		}

		// A zero denominator means the target lies on an axis. For example, due east in quadrant 0
		// gives 90.
		if (lonDiff == 0) {
			bearing = 0;

			if (latDiff > 0) {
				bearing = 90;
			}
		} else {
			p = latDiff / lonDiff;

			bearing = (Math.atan(p) * 180) / Math.PI;
		}

		return (int) ((bearing + quadrant) % 360);
	}

	/**
	 * Zaokrągla liczbę do najbliższej całości podzielnej przez x. Np.
	 * <code>roundTo(23, 5)</code> zwróci 25. <code>roundTo(23, 10)</code> zwróci
	 * 20.
	 *
	 * @param value wartość do zaokrąglenia
	 * @param roundTo liczba przez którą ma byc podzielna wynikowa liczba
	 * @return zaokrąglona wartość
	 */
	public static int roundTo(double value, int roundTo) {
		// Math.round rounds halves upward, so roundTo(25, 10) is 30 but roundTo(-25, 10) is -20.
		return ((int) Math.round(value / roundTo)) * roundTo;
	}
}
