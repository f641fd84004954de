/*
 * Carries a registration request of client info followed by three strings, nick, brand and license
 * plate, as fields 1 to 4 in FIELDS order. The getters read those positions, and parseFrom and
 * newBuilder both begin from the shared default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class CarRegistrationRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class,
			"brand", String.class,
			"licensePlate", String.class);

	private static final CarRegistrationRequest DEFAULT = new CarRegistrationRequest();

	private CarRegistrationRequest() {
		super(FIELDS);
	}

	public static CarRegistrationRequest getDefault() {
		return DEFAULT;
	}

	public static CarRegistrationRequestBuilder newBuilder() {
		return new CarRegistrationRequestBuilder(DEFAULT);
	}

	public static CarRegistrationRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	public String getBrand() {
		return get(3);
	}

	/**
	 * Field 4 is the last entry; a new field must be appended to FIELDS so that these numbers keep
	 * pointing at the same values.
	 */
	public String getLicensePlate() {
		return get(4);
	}
}
