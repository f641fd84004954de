/*
 * A card-registration request holding the client info plus three strings: card number, nickname
 * and PIN, in fields 1 to 4. The shared DEFAULT backs getDefault, newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class RegisterCardRequestProto extends TableMessage {

	/**
	 * List order gives the indices: clientInfo 1, cardNumber 2, nickname 3, cardPin 4. Getters and
	 * builder setters use those same numbers.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"cardNumber", String.class,
			"nickname", String.class,
			"cardPin", String.class);

	/**
	 * Must come after FIELDS, which the constructor reads while this line runs.
	 */
	private static final RegisterCardRequestProto DEFAULT = new RegisterCardRequestProto();

	private RegisterCardRequestProto() {
		super(FIELDS);
	}

	public static RegisterCardRequestProto getDefault() {
		return DEFAULT;
	}

	public static RegisterCardRequestProtoBuilder newBuilder() {
		return new RegisterCardRequestProtoBuilder(DEFAULT);
	}

	public static RegisterCardRequestProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getCardNumber() {
		return get(2);
	}

	public String getNickname() {
		return get(3);
	}

	public String getCardPin() {
		return get(4);
	}
}
