/*
 * Pairs an AppStartupRequest Header with a Long PoiId and a GpsFix position. getDefault always
 * returns the single DEFAULT built from FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class PoiGps extends TableMessage implements PoiGpsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"PoiId", Long.class,
			"Gpsposition", GpsFix.class);

	private static final PoiGps DEFAULT = new PoiGps();

	private PoiGps() {
		super(FIELDS);
	}

	public static PoiGps getDefault() {
		return DEFAULT;
	}
}
