/*
 * Builds ExtendedActivationRequest with one chained setter per field; the numbers 1 to 6 must stay
 * in step with the FIELDS order in the message class.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ExtendedActivationRequestBuilder extends TableBuilder<ExtendedActivationRequest, ExtendedActivationRequestBuilder> {

	/**
	 * Package-private: only newBuilder in the message class, or other code in this package, can
	 * start a builder.
	 */
	ExtendedActivationRequestBuilder(ExtendedActivationRequest start) {
		super(start);
	}

	public ExtendedActivationRequestBuilder setAppVersionId(int value) {
		return set(1, value);
	}

	public ExtendedActivationRequestBuilder setDeviceModel(String value) {
		return set(2, value);
	}

	public ExtendedActivationRequestBuilder setUserAgent(String value) {
		return set(3, value);
	}

	public ExtendedActivationRequestBuilder setCountryCode(String value) {
		return set(4, value);
	}

	public ExtendedActivationRequestBuilder setTimestamp(long value) {
		return set(5, value);
	}

	public ExtendedActivationRequestBuilder setDeviceId(String value) {
		return set(6, value);
	}
}
