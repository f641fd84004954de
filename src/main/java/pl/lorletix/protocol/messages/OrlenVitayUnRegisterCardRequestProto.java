/*
 * Card unregistration request, laid out like the registration request with client info, nick and
 * card number as fields 1 to 3. FIELDS fixes those positions, and DEFAULT is the shared template
 * that parseFrom and newBuilder both start from.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.CardNumberNick.
 */
public final class OrlenVitayUnRegisterCardRequestProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class,
			"cardNumber", String.class);

	/**
	 * Declared after FIELDS so the table is already set when the private constructor passes it to
	 * super during class initialization.
	 */
	private static final OrlenVitayUnRegisterCardRequestProto DEFAULT = new OrlenVitayUnRegisterCardRequestProto();

	private OrlenVitayUnRegisterCardRequestProto() {
		super(FIELDS);
	}

	public static OrlenVitayUnRegisterCardRequestProto getDefault() {
		return DEFAULT;
	}

	public static OrlenVitayUnRegisterCardRequestProtoBuilder newBuilder() {
		return new OrlenVitayUnRegisterCardRequestProtoBuilder(DEFAULT);
	}

	public static OrlenVitayUnRegisterCardRequestProto parseFrom(byte[] data) throws dw {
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
