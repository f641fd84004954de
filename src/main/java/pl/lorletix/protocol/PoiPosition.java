/*
 * Combines an AppStartupRequest Header with a Long PoiId, a PoiType and a GpsFix Position.
 * getDefault always returns the one DEFAULT built from FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class PoiPosition extends TableMessage implements PoiPositionOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"PoiId", Long.class,
			"PoiType", Integer.class,
			"Position", GpsFix.class);

	private static final PoiPosition DEFAULT = new PoiPosition();

	private PoiPosition() {
		super(FIELDS);
	}

	public static PoiPosition getDefault() {
		return DEFAULT;
	}
}
