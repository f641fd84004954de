/*
 * Formats meters as a "value unit" string and keeps the last value and unit in fields for
 * getValue, getUnit and format. Before any formatting, both fields are null.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

public class DistanceFormatter {
	private String value;
	private String unit;

	public DistanceFormatter() {
		// pusty
	}

	public DistanceFormatter(int meters) {
		formatDistance(meters);
	}

	/**
	 * Formatuje odleglosci
	 *
	 * @param meters odleglosc w metrach
	 */
	public String formatDistance(int meters) {
		// Rounds to 50 m, then to one decimal of a km. For example, 1234 becomes 1250, 12.5 rounds
		// to 13, and the result is "1.3 km". Likewise, 990 becomes 1000 and gives "1.0 km".
		meters = GeoUtils.roundTo(meters, 50);

		if (meters >= 1000) {
			value = String.valueOf(Math.round((double) meters * 10 / 1000) /
					10d);
			unit = "km";
		} else {
			value = String.valueOf(meters);
			unit = "m";
		}

		return format();
	}

	/**
	 * Formatuje odleglosci
	 *
	 * @param meters odleglosc w metrach
	 */
	public String formatRoundedDistance(int meters) {
		// Rounds to 10 m instead of 50 m, so 1234 becomes 1230 and gives "1.2 km".
		meters = GeoUtils.roundTo(meters, 10);

		if (meters >= 1000) {
			value = String.valueOf(Math.round(meters * 10.0 / 1000.0) / 10.0);
			unit = "km";
		} else {
			value = String.valueOf(meters);
			unit = "m";
		}

		return format();
	}

	public String format() {
		return String.format("%s %s", value, unit);
	}

	public String getValue() {
		return value;
	}

	public String getUnit() {
		return unit;
	}
}
