/*
 * Fills an ActivationRequest field by field; each setter writes the same index its matching getter
 * reads and returns the builder so calls can chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ActivationRequestBuilder extends TableBuilder<ActivationRequest, ActivationRequestBuilder> {

	/**
	 * Package-private, so callers outside the package obtain a builder through
	 * ActivationRequest.newBuilder, which supplies DEFAULT as the start.
	 */
	ActivationRequestBuilder(ActivationRequest start) {
		super(start);
	}

	/**
	 * The int is boxed to Integer, matching the Integer.class entry at position 1 of
	 * ActivationRequest.FIELDS.
	 */
	public ActivationRequestBuilder setAppVersionId(int value) {
		return set(1, value);
	}

	public ActivationRequestBuilder setUserAgent(String value) {
		return set(2, value);
	}

	public ActivationRequestBuilder setCountryCode(String value) {
		return set(3, value);
	}

	public ActivationRequestBuilder setImei(String value) {
		return set(4, value);
	}

	public ActivationRequestBuilder setPhoneNumber(String value) {
		return set(5, value);
	}

	public ActivationRequestBuilder setOperatorName(String value) {
		return set(6, value);
	}

	public ActivationRequestBuilder setNetworkType(String value) {
		return set(7, value);
	}

	public ActivationRequestBuilder setSimSerial(String value) {
		return set(8, value);
	}

	public ActivationRequestBuilder setDeviceName(String value) {
		return set(9, value);
	}
}
