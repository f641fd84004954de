/*
 * Holds two String fields, Url and Link, and exposes only the shared default instance, with no
 * builder or parse methods of its own.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as AdvertisingProto.
 */
public final class AdvertisingLink extends TableMessage implements AdvertisingLinkOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Url", String.class,
			"Link", String.class);

	private static final AdvertisingLink DEFAULT = new AdvertisingLink();

	private AdvertisingLink() {
		super(FIELDS);
	}

	public static AdvertisingLink getDefault() {
		return DEFAULT;
	}
}
