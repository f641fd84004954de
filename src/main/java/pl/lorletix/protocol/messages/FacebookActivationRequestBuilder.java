/*
 * Builds FacebookActivationRequest by chaining eight setters, one per table entry, each passing
 * the field's 1-based position to set and returning the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class FacebookActivationRequestBuilder extends TableBuilder<FacebookActivationRequest, FacebookActivationRequestBuilder> {

	/**
	 * Reached through FacebookActivationRequest.newBuilder, which passes in the shared default.
	 */
	FacebookActivationRequestBuilder(FacebookActivationRequest start) {
		super(start);
	}

	public FacebookActivationRequestBuilder setAppVersionId(int value) {
		return set(1, value);
	}

	public FacebookActivationRequestBuilder setUserAgent(String value) {
		return set(2, value);
	}

	/**
	 * Position 3 must match the third table entry, facebookId; any other number would make
	 * getFacebookId read a different entry.
	 */
	public FacebookActivationRequestBuilder setFacebookId(String value) {
		return set(3, value);
	}

	public FacebookActivationRequestBuilder setUserEmail(String value) {
		return set(4, value);
	}

	public FacebookActivationRequestBuilder setNickname(String value) {
		return set(5, value);
	}

	public FacebookActivationRequestBuilder setLanguageCode(String value) {
		return set(6, value);
	}

	public FacebookActivationRequestBuilder setDeviceModel(String value) {
		return set(7, value);
	}

	public FacebookActivationRequestBuilder setNewsletter(boolean value) {
		return set(8, value);
	}
}
