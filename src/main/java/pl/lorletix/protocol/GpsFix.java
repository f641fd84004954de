/*
 * Describes a position message nesting a LocationPoint and a CellInfo around Time, Speed and
 * Course values.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.GpsPositionProto.
 */
public final class GpsFix extends TableMessage implements GpsFixOrBuilder {

	/**
	 * Coordinates and BtsInfo are typed with message classes rather than boxed primitives.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Coordinates", LocationPoint.class,
			"Time", Long.class,
			"Speed", Integer.class,
			"Course", Integer.class,
			"BtsInfo", CellInfo.class);

	private static final GpsFix DEFAULT = new GpsFix();

	private GpsFix() {
		super(FIELDS);
	}

	public static GpsFix getDefault() {
		return DEFAULT;
	}
}
