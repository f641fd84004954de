/*
 * Describes an activation request carrying app version, device model, user agent, country code,
 * timestamp and device id, in that table order. Getters read entries by that 1-based order, so
 * reordering FIELDS would shift every getter and every builder setter.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class ExtendedActivationRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"appVersionId", Integer.class,
			"deviceModel", String.class,
			"userAgent", String.class,
			"countryCode", String.class,
			"timestamp", Long.class,
			"deviceId", String.class);

	private static final ExtendedActivationRequest DEFAULT = new ExtendedActivationRequest();

	private ExtendedActivationRequest() {
		super(FIELDS);
	}

	public static ExtendedActivationRequest getDefault() {
		return DEFAULT;
	}

	public static ExtendedActivationRequestBuilder newBuilder() {
		return new ExtendedActivationRequestBuilder(DEFAULT);
	}

	public static ExtendedActivationRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getAppVersionId() {
		return get(1);
	}

	public String getDeviceModel() {
		return get(2);
	}

	public String getUserAgent() {
		return get(3);
	}

	public String getCountryCode() {
		return get(4);
	}

	/**
	 * The table stores a Long, and the generic get result is unboxed to a primitive long here.
	 */
	public long getTimestamp() {
		return get(5);
	}

	public String getDeviceId() {
		return get(6);
	}
}
