/*
 * Request message carrying only a client-info entry at position 1, created through newBuilder or
 * parseFrom from the shared default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class ItemsRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class);

	/**
	 * Must follow FIELDS so the private constructor gets a built table.
	 */
	private static final ItemsRequest DEFAULT = new ItemsRequest();

	private ItemsRequest() {
		super(FIELDS);
	}

	public static ItemsRequest getDefault() {
		return DEFAULT;
	}

	public static ItemsRequestBuilder newBuilder() {
		return new ItemsRequestBuilder(DEFAULT);
	}

	public static ItemsRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}
}
