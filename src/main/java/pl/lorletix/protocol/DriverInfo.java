/*
 * Defines a six-field message, LorletixId through Phone, with one shared default instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class DriverInfo extends TableMessage implements DriverInfoOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"LorletixId", Long.class,
			"Nick", String.class,
			"RatingAutostop", Integer.class,
			"DriverStatus", Integer.class,
			"CountComment", Integer.class,
			"Phone", String.class);

	/**
	 * Kept below FIELDS because static initializers run in textual order, so FIELDS is already
	 * non-null when the constructor passes it up.
	 */
	private static final DriverInfo DEFAULT = new DriverInfo();

	private DriverInfo() {
		super(FIELDS);
	}

	public static DriverInfo getDefault() {
		return DEFAULT;
	}
}
