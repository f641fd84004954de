/*
 * Defines a two-field request, a ClientInfo and a phone string, read by getClientInfo at index 1
 * and getPhone at 2. newBuilder and parseFrom start from the shared DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.PhoneRequest.
 */
public final class AutostopSaveYanosikPhoneRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"phone", String.class);

	/**
	 * Follows FIELDS because static fields initialize in text order and the constructor hands
	 * FIELDS to super.
	 */
	private static final AutostopSaveYanosikPhoneRequest DEFAULT = new AutostopSaveYanosikPhoneRequest();

	private AutostopSaveYanosikPhoneRequest() {
		super(FIELDS);
	}

	public static AutostopSaveYanosikPhoneRequest getDefault() {
		return DEFAULT;
	}

	public static AutostopSaveYanosikPhoneRequestBuilder newBuilder() {
		return new AutostopSaveYanosikPhoneRequestBuilder(DEFAULT);
	}

	public static AutostopSaveYanosikPhoneRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getPhone() {
		return get(2);
	}
}
