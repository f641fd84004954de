/*
 * Combines the AppStartupRequest header with a DeviceNumber string and a Code string, three fields
 * in that fixed order.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class DeviceCode extends TableMessage implements DeviceCodeOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"DeviceNumber", String.class,
			"Code", String.class);

	private static final DeviceCode DEFAULT = new DeviceCode();

	private DeviceCode() {
		super(FIELDS);
	}

	public static DeviceCode getDefault() {
		return DEFAULT;
	}
}
