/*
 * Defines a nine-field activation request of app and device values, with a builder and a byte
 * parser. FIELDS fixes the order, and each getter reads get(n) with n the 1-based position of its
 * pair, so getAppVersionId reads 1 and getDeviceName reads 9.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class ActivationRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"AppVersionId", Integer.class,
			"UserAgent", String.class,
			"CountryCode", String.class,
			"Imei", String.class,
			"PhoneNumber", String.class,
			"OperatorName", String.class,
			"NetworkType", String.class,
			"SimSerial", String.class,
			"DeviceName", String.class);

	/**
	 * Declared after FIELDS because static fields initialize top to bottom and the constructor
	 * passes FIELDS to super; newBuilder and parseFrom both start from this instance.
	 */
	private static final ActivationRequest DEFAULT = new ActivationRequest();

	private ActivationRequest() {
		super(FIELDS);
	}

	public static ActivationRequest getDefault() {
		return DEFAULT;
	}

	public static ActivationRequestBuilder newBuilder() {
		return new ActivationRequestBuilder(DEFAULT);
	}

	public static ActivationRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getAppVersionId() {
		return get(1);
	}

	public String getUserAgent() {
		return get(2);
	}

	public String getCountryCode() {
		return get(3);
	}

	public String getImei() {
		return get(4);
	}

	public String getPhoneNumber() {
		return get(5);
	}

	public String getOperatorName() {
		return get(6);
	}

	public String getNetworkType() {
		return get(7);
	}

	public String getSimSerial() {
		return get(8);
	}

	public String getDeviceName() {
		return get(9);
	}
}
