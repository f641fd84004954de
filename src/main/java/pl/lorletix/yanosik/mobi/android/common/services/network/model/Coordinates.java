/*
 * Latitude, longitude and elevation of a point. It converts from an Android Location, a GeoPoint,
 * two protobuf types and intent extras, and back to a Location. Only latitude and longitude take
 * part in the protobuf body, equals and hashCode, so two points at different elevations are equal
 * and the elevation is never sent. The GeoPoint, protobuf and two-value constructors leave
 * elevation at 0.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import android.content.Intent;
import android.location.Location;

import com.google.b.dz;

import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.CoordinatesProtoBuilder;
import pl.lorletix.protocol.messages.ProtoCoordinates;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

/**
 * Współrzędne geograficzne punktu w stopniach: szerokość, długość i wysokość.
 */
public class Coordinates extends RequestMessage {

	private double latitude;
	private double longitude;
	private double elevation;

	public Coordinates() {
	}

	public Coordinates(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public Coordinates(Coordinates coordinates) {
		this.latitude = coordinates.getLatitude();
		this.longitude = coordinates.getLongitude();
		this.elevation = coordinates.getElevation();
	}

	/**
	 * Takes the altitude as elevation; a Location without an altitude gives 0.
	 */
	public Coordinates(Location location) {
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
		this.elevation = location.getAltitude();
	}

	public Coordinates(GeoPoint point) {
		this(point.getLatitude(), point.getLongitude());
	}

	public Coordinates(CoordinatesProto proto) {
		this(proto.getLatitude(), proto.getLongitude());
	}

	public Coordinates(ProtoCoordinates proto) {
		this(proto.getLatitude(), proto.getLongitude());
	}

	/**
	 * Reads the double extras "lat" and "lon". Returns null when the intent lacks either.
	 */
	public static Coordinates parseFrom(Intent intent) {
		if (intent != null && intent.hasExtra("lat") && intent.hasExtra("lon")) {
			// The 0 defaults are never used, since both keys were checked first.
			return new Coordinates(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("lon", 0));
		}
		return null;
	}

	/**
	 * A Location with no provider holding these coordinates; null for null.
	 */
	public static Location getLocation(Coordinates coordinates) {
		if (coordinates == null) {
			return null;
		}
		// The provider name is empty, so getProvider() on the result tells nothing.
		Location location = new Location("");
		location.setLatitude(coordinates.getLatitude());
		location.setLongitude(coordinates.getLongitude());
		location.setAltitude(coordinates.getElevation());
		return location;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getElevation() {
		return elevation;
	}

	public void setElevation(double elevation) {
		this.elevation = elevation;
	}

	@Override
	public dz createProtobufObject() {
		CoordinatesProtoBuilder builder = CoordinatesProto.newBuilder();
		builder.setLatitude(latitude);
		builder.setLongitude(longitude);
		return builder.build();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Coordinates)) {
			return false;
		}
		Coordinates other = (Coordinates) o;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
		// which keeps equals consistent with hashCode.
		return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public int hashCode() {
		long lat = Double.doubleToLongBits(latitude);
		long lon = Double.doubleToLongBits(longitude);
		// Folds each value's 64 bits as Double.hashCode does and combines them as 31 * lat + lon;
		// elevation is left out to match equals.
		return 31 * (int) (lat ^ (lat >>> 32)) + (int) (lon ^ (lon >>> 32));
	}

	@Override
	public String toString() {
		return "Coordinates [latitude=" + latitude + ", longitude=" + longitude + "]";
	}

}
