/*
 * Carries one repeated entry, a list of geocode descriptions, declared as
 * GeocodeDescriptionProto[] and read back as a List of Item.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

public final class ItemsResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"items", GeocodeDescriptionProto[].class);

	private static final ItemsResponse DEFAULT = new ItemsResponse();

	private ItemsResponse() {
		super(FIELDS);
	}

	public static ItemsResponse getDefault() {
		return DEFAULT;
	}

	public static ItemsResponseBuilder newBuilder() {
		return new ItemsResponseBuilder(DEFAULT);
	}

	public static ItemsResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Elements are handed out typed as Item, although addItems accepts any
	 * GeocodeDescriptionProto.
	 */
	public List<Item> getItemsList() {
		return get(1);
	}
}
