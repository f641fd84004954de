/*
 * Pairs a nested AppStartupRequest header with an Integer AdvertisingType, the same type code that
 * AdvertisingItem carries as its first field.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class AdvertisingHeader extends TableMessage implements AdvertisingHeaderOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"AdvertisingType", Integer.class);

	private static final AdvertisingHeader DEFAULT = new AdvertisingHeader();

	private AdvertisingHeader() {
		super(FIELDS);
	}

	public static AdvertisingHeader getDefault() {
		return DEFAULT;
	}
}
