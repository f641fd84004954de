/*
 * Defines a reply holding one repeated AdvertisingItem field, advertisings, with the item type
 * taken from pl.lorletix.protocol. getAdvertisingsList reads position 1, the field's place in
 * FIELDS.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

import pl.lorletix.protocol.AdvertisingItem;

/**
 * Same wire form as pl.lorletix.protocol.AdvertisingList.
 */
public final class AdvertisingResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"advertisings", AdvertisingItem[].class);

	/**
	 * Kept below FIELDS so the constructor passes an initialized table to super; newBuilder and
	 * parseFrom start from it.
	 */
	private static final AdvertisingResponse DEFAULT = new AdvertisingResponse();

	private AdvertisingResponse() {
		super(FIELDS);
	}

	public static AdvertisingResponse getDefault() {
		return DEFAULT;
	}

	public static AdvertisingResponseBuilder newBuilder() {
		return new AdvertisingResponseBuilder(DEFAULT);
	}

	public static AdvertisingResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public List<AdvertisingItem> getAdvertisingsList() {
		return get(1);
	}
}
