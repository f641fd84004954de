/*
 * Defines a request of three fields: a ClientInfo, a long creandiId and a long messageDate.
 * Getters read get(1) to get(3) in FIELDS order, and newBuilder and parseFrom start from the
 * shared DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.MessageDate.
 */
public final class AutostopGetMessagesRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"creandiId", Long.class,
			"messageDate", Long.class);

	/**
	 * Must follow FIELDS, because static fields initialize top to bottom and the constructor
	 * passes FIELDS to super.
	 */
	private static final AutostopGetMessagesRequest DEFAULT = new AutostopGetMessagesRequest();

	private AutostopGetMessagesRequest() {
		super(FIELDS);
	}

	public static AutostopGetMessagesRequest getDefault() {
		return DEFAULT;
	}

	public static AutostopGetMessagesRequestBuilder newBuilder() {
		return new AutostopGetMessagesRequestBuilder(DEFAULT);
	}

	public static AutostopGetMessagesRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public long getCreandiId() {
		return get(2);
	}

	public long getMessageDate() {
		return get(3);
	}
}
