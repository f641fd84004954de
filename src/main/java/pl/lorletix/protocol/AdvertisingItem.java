/*
 * Models one advertisement entry and, unlike the plain types nearby, adds a builder, byte-array
 * parsing and typed getters; each getter and its matching AdvertisingItemBuilder setter address a
 * field by its 1-based position in FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class AdvertisingItem extends TableMessage implements AdvertisingItemOrBuilder {

	/**
	 * Inserting or reordering these pairs would shift the positions that get and set use.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"AdvertisingType", Integer.class,
			"Url", String.class,
			"Link", String.class,
			"Idx", Integer.class);

	private static final AdvertisingItem DEFAULT = new AdvertisingItem();

	private AdvertisingItem() {
		super(FIELDS);
	}

	public static AdvertisingItem getDefault() {
		return DEFAULT;
	}

	public static AdvertisingItemBuilder newBuilder() {
		return new AdvertisingItemBuilder(DEFAULT);
	}

	public static AdvertisingItem parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getAdvertisingType() {
		return get(1);
	}

	public String getUrl() {
		return get(2);
	}

	public String getLink() {
		return get(3);
	}

	public int getIdx() {
		return get(4);
	}
}
