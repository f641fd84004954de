/*
 * Wraps a single ClientInfo in slot 1, the only entry in FIELDS. getDefault always returns the
 * same shared DEFAULT, and parseFrom and newBuilder both start from it.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class ProfileRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class);

	private static final ProfileRequest DEFAULT = new ProfileRequest();

	/**
	 * Private, so DEFAULT is the only instance constructed within this class.
	 */
	private ProfileRequest() {
		super(FIELDS);
	}

	public static ProfileRequest getDefault() {
		return DEFAULT;
	}

	public static ProfileRequestBuilder newBuilder() {
		return new ProfileRequestBuilder(DEFAULT);
	}

	public static ProfileRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}
}
