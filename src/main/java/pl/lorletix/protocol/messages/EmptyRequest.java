/*
 * Wraps only a client-info entry at field 1, with a shared default, a builder factory and a byte
 * parser.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class EmptyRequest extends TableMessage {

	/**
	 * The entry name starts with a capital C, unlike most tables here; the getter reaches it by
	 * position, not by name.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"ClientInfo", ClientInfo.class);

	private static final EmptyRequest DEFAULT = new EmptyRequest();

	private EmptyRequest() {
		super(FIELDS);
	}

	public static EmptyRequest getDefault() {
		return DEFAULT;
	}

	public static EmptyRequestBuilder newBuilder() {
		return new EmptyRequestBuilder(DEFAULT);
	}

	public static EmptyRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}
}
