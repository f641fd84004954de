/*
 * Carries a reply of a success flag and a reason string as fields 1 and 2, read by their order in
 * FIELDS. parseFrom and newBuilder both start from the one default instance created at class load.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class CardResultResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"success", Boolean.class,
			"reason", String.class);

	private static final CardResultResponseProto DEFAULT = new CardResultResponseProto();

	private CardResultResponseProto() {
		super(FIELDS);
	}

	public static CardResultResponseProto getDefault() {
		return DEFAULT;
	}

	public static CardResultResponseProtoBuilder newBuilder() {
		return new CardResultResponseProtoBuilder(DEFAULT);
	}

	public static CardResultResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getSuccess() {
		return get(1);
	}

	public String getReason() {
		return get(2);
	}
}
