/*
 * Registration request built around a Facebook id: client info (1), Facebook id (2), e-mail (3)
 * and a newsletter flag (4), numbered in the order FIELDS lists them. The single DEFAULT instance
 * is where every builder and every parse starts, and getDefault hands it out unchanged.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.FacebookEmail.
 */
public final class UnregisteredRegisterFacebookRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"facebookId", String.class,
			"email", String.class,
			"newsletter", Boolean.class);

	private static final UnregisteredRegisterFacebookRequestProto DEFAULT = new UnregisteredRegisterFacebookRequestProto();

	private UnregisteredRegisterFacebookRequestProto() {
		super(FIELDS);
	}

	public static UnregisteredRegisterFacebookRequestProto getDefault() {
		return DEFAULT;
	}

	public static UnregisteredRegisterFacebookRequestProtoBuilder newBuilder() {
		return new UnregisteredRegisterFacebookRequestProtoBuilder(DEFAULT);
	}

	public static UnregisteredRegisterFacebookRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getFacebookId() {
		return get(2);
	}

	public String getEmail() {
		return get(3);
	}

	/**
	 * Field 4 is declared Boolean in FIELDS; the value from get is unboxed to the primitive on
	 * return.
	 */
	public boolean getNewsletter() {
		return get(4);
	}
}
