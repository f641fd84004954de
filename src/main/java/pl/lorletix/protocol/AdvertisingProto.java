/*
 * Holds lowercase url and link String fields and adds a builder, typed getters and two parse entry
 * points, one taking a byte array and one taking f; both parse overloads start from DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;
import com.google.b.f;

/**
 * Same wire form as AdvertisingLink.
 */
public final class AdvertisingProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"url", String.class,
			"link", String.class);

	private static final AdvertisingProto DEFAULT = new AdvertisingProto();

	private AdvertisingProto() {
		super(FIELDS);
	}

	public static AdvertisingProto getDefault() {
		return DEFAULT;
	}

	public static AdvertisingProtoBuilder newBuilder() {
		return new AdvertisingProtoBuilder(DEFAULT);
	}

	public static AdvertisingProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public static AdvertisingProto parseFrom(f data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Position 1 is the first pair in FIELDS, url; position 2, read below, is link.
	 */
	public String getUrl() {
		return get(1);
	}

	public String getLink() {
		return get(2);
	}
}
