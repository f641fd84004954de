/*
 * Defines the activation reply: a success flag, a reason string, a long activationId and login,
 * password and nick strings. Getters read get(n) by 1-based position in FIELDS, so getActivationId
 * reads 3 because activationId is the third pair.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.LoginResponse.
 */
public final class ActivationResponseProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"success", Boolean.class,
			"reason", String.class,
			"activationId", Long.class,
			"login", String.class,
			"password", String.class,
			"nick", String.class);

	/**
	 * Created after FIELDS, since static fields initialize in text order and the constructor hands
	 * FIELDS to super; newBuilder and parseFrom both start here.
	 */
	private static final ActivationResponseProto DEFAULT = new ActivationResponseProto();

	private ActivationResponseProto() {
		super(FIELDS);
	}

	public static ActivationResponseProto getDefault() {
		return DEFAULT;
	}

	public static ActivationResponseProtoBuilder newBuilder() {
		return new ActivationResponseProtoBuilder(DEFAULT);
	}

	public static ActivationResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean getSuccess() {
		return get(1);
	}

	public String getReason() {
		return get(2);
	}

	public long getActivationId() {
		return get(3);
	}

	public String getLogin() {
		return get(4);
	}

	public String getPassword() {
		return get(5);
	}

	public String getNick() {
		return get(6);
	}
}
