/*
 * Holds a latitude and longitude as BigDecimal values, taken from an Android Location or from
 * decimal strings.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sunposition;

import android.location.Location;

import java.math.BigDecimal;

public class Coordinates2 {
	private BigDecimal latitude, longitude;

	public Coordinates2(Location location) {
		// String.valueOf keeps the double's short decimal form, so 52.23 stays 52.23 rather than
		// becoming its full binary expansion.
		this(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
	}

	public Coordinates2(String latitude, String longitude) {
		this.latitude = new BigDecimal(latitude);
		this.longitude = new BigDecimal(longitude);
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

}
