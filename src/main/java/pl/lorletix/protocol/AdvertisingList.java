/*
 * Wraps a single field typed AdvertisingItem[], so one message carries a sequence of advertisement
 * entries rather than one; no accessor for it is declared here.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AdvertisingResponse.
 */
public final class AdvertisingList extends TableMessage implements AdvertisingListOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Advertising", AdvertisingItem[].class);

	private static final AdvertisingList DEFAULT = new AdvertisingList();

	private AdvertisingList() {
		super(FIELDS);
	}

	public static AdvertisingList getDefault() {
		return DEFAULT;
	}
}
