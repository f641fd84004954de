/*
 * A point with Double Latitude, Longitude and Elevation; GpsFix nests it as Coordinates.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.CoordinatesProto.
 */
public final class LocationPoint extends TableMessage implements LocationPointOrBuilder {

	/**
	 * All three entries are Double, the only floating-point fields in these tables.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Latitude", Double.class,
			"Longitude", Double.class,
			"Elevation", Double.class);

	private static final LocationPoint DEFAULT = new LocationPoint();

	private LocationPoint() {
		super(FIELDS);
	}

	public static LocationPoint getDefault() {
		return DEFAULT;
	}
}
