/*
 * Holds an Integer Status, Activation and SubscriptionOff flags and a TargetFirmware string.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class FirmwareStatus extends TableMessage implements FirmwareStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"Activation", Boolean.class,
			"SubscriptionOff", Boolean.class,
			"TargetFirmware", String.class);

	/**
	 * Must follow FIELDS, as static initializers run top to bottom.
	 */
	private static final FirmwareStatus DEFAULT = new FirmwareStatus();

	private FirmwareStatus() {
		super(FIELDS);
	}

	public static FirmwareStatus getDefault() {
		return DEFAULT;
	}
}
