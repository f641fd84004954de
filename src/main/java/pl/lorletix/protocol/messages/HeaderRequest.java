/*
 * Holds just a client-info entry at position 1, with the usual shared default, builder factory and
 * byte parser.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.HeaderRequest.
 */
public final class HeaderRequest extends TableMessage {

	/**
	 * The entry name is capitalized as ClientInfo; access goes by position 1, so the getter and
	 * the builder do not depend on that spelling.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"ClientInfo", ClientInfo.class);

	private static final HeaderRequest DEFAULT = new HeaderRequest();

	private HeaderRequest() {
		super(FIELDS);
	}

	public static HeaderRequest getDefault() {
		return DEFAULT;
	}

	public static HeaderRequestBuilder newBuilder() {
		return new HeaderRequestBuilder(DEFAULT);
	}

	public static HeaderRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}
}
