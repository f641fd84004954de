/*
 * Pairs the AppStartupRequest header with a single DeviceSerial string, the same
 * header-plus-one-value shape as AccountIdRequest but with a String value.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class DeviceSerial extends TableMessage implements DeviceSerialOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"DeviceSerial", String.class);

	private static final DeviceSerial DEFAULT = new DeviceSerial();

	private DeviceSerial() {
		super(FIELDS);
	}

	public static DeviceSerial getDefault() {
		return DEFAULT;
	}
}
