/*
 * Builds FacebookActivationResponse: four setters fill fields 1 to 4, and addProposal appends to
 * the repeated field 5, so call it once per proposal.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class FacebookActivationResponseBuilder extends TableBuilder<FacebookActivationResponse, FacebookActivationResponseBuilder> {

	FacebookActivationResponseBuilder(FacebookActivationResponse start) {
		super(start);
	}

	public FacebookActivationResponseBuilder setSuccess(boolean value) {
		return set(1, value);
	}

	public FacebookActivationResponseBuilder setReason(String value) {
		return set(2, value);
	}

	public FacebookActivationResponseBuilder setActivationId(long value) {
		return set(3, value);
	}

	public FacebookActivationResponseBuilder setNickname(String value) {
		return set(4, value);
	}

	/**
	 * Nothing in this method checks for duplicate proposals.
	 */
	public FacebookActivationResponseBuilder addProposal(String value) {
		return add(5, value);
	}
}
