/*
 * Card registration request message carrying client info, nick and card number, listed in FIELDS
 * in that order and read back by positions 1 to 3. One DEFAULT instance, built once at class load,
 * is the template for parseFrom and newBuilder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.CardNumberRequest.
 */
public final class OrlenVitayRegisterCardRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class,
			"cardNumber", String.class);

	/**
	 * FIELDS must already be initialized because this constructor passes it to super, and text
	 * order guarantees that.
	 */
	private static final OrlenVitayRegisterCardRequestProto DEFAULT = new OrlenVitayRegisterCardRequestProto();

	private OrlenVitayRegisterCardRequestProto() {
		super(FIELDS);
	}

	public static OrlenVitayRegisterCardRequestProto getDefault() {
		return DEFAULT;
	}

	public static OrlenVitayRegisterCardRequestProtoBuilder newBuilder() {
		return new OrlenVitayRegisterCardRequestProtoBuilder(DEFAULT);
	}

	public static OrlenVitayRegisterCardRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	public String getCardNumber() {
		return get(3);
	}
}
