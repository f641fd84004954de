/*
 * Registration request by e-mail and password: client info (1), e-mail (2), password (3) and a
 * newsletter flag (4), numbered in the order FIELDS lists them. newBuilder and parseFrom both
 * start from the shared DEFAULT, which getDefault returns.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.EmailPassword.
 */
public final class UnregisteredRegisterRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"email", String.class,
			"password", String.class,
			"newsletter", Boolean.class);

	private static final UnregisteredRegisterRequestProto DEFAULT = new UnregisteredRegisterRequestProto();

	private UnregisteredRegisterRequestProto() {
		super(FIELDS);
	}

	public static UnregisteredRegisterRequestProto getDefault() {
		return DEFAULT;
	}

	public static UnregisteredRegisterRequestProtoBuilder newBuilder() {
		return new UnregisteredRegisterRequestProtoBuilder(DEFAULT);
	}

	public static UnregisteredRegisterRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getEmail() {
		return get(2);
	}

	public String getPassword() {
		return get(3);
	}

	/**
	 * Field 4 is declared Boolean in FIELDS; the value from get is unboxed to boolean here.
	 */
	public boolean getNewsletter() {
		return get(4);
	}
}
