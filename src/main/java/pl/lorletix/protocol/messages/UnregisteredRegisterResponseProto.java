/*
 * Reply to a registration: an integer status (1), its text (2) and creandiId (3), numbered in the
 * order FIELDS lists them. The shared DEFAULT seeds newBuilder and parseFrom and is what
 * getDefault returns.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.StatusWithId.
 */
public final class UnregisteredRegisterResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"status", Integer.class,
			"statusText", String.class,
			"creandiId", String.class);

	private static final UnregisteredRegisterResponseProto DEFAULT = new UnregisteredRegisterResponseProto();

	private UnregisteredRegisterResponseProto() {
		super(FIELDS);
	}

	public static UnregisteredRegisterResponseProto getDefault() {
		return DEFAULT;
	}

	public static UnregisteredRegisterResponseProtoBuilder newBuilder() {
		return new UnregisteredRegisterResponseProtoBuilder(DEFAULT);
	}

	public static UnregisteredRegisterResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStatus() {
		return get(1);
	}

	public String getStatusText() {
		return get(2);
	}

	/**
	 * creandiId is a String in this message, while UserRatingResponse declares a field of the same
	 * name as Long.
	 */
	public String getCreandiId() {
		return get(3);
	}
}
