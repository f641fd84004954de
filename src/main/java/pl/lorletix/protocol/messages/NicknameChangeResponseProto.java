/*
 * Nickname change reply message holding a success flag, a message string and a nick, declared in
 * FIELDS in that order and read back by positions 1 to 3. parseFrom decodes bytes against the
 * shared DEFAULT, and newBuilder starts a builder from it.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.NickResponse.
 */
public final class NicknameChangeResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"success", Boolean.class,
			"message", String.class,
			"nick", String.class);

	/**
	 * Single shared instance; getDefault returns it on every call.
	 */
	private static final NicknameChangeResponseProto DEFAULT = new NicknameChangeResponseProto();

	private NicknameChangeResponseProto() {
		super(FIELDS);
	}

	public static NicknameChangeResponseProto getDefault() {
		return DEFAULT;
	}

	public static NicknameChangeResponseProtoBuilder newBuilder() {
		return new NicknameChangeResponseProtoBuilder(DEFAULT);
	}

	public static NicknameChangeResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getSuccess() {
		return get(1);
	}

	public String getMessage() {
		return get(2);
	}

	public String getNick() {
		return get(3);
	}
}
