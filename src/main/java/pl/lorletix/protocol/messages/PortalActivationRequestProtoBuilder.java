/*
 * Chained builder for the account activation request, seeded with its default by newBuilder. Its
 * nine setters write fields 1 to 9 in FIELDS order, each under the number its getter reads, and
 * return the builder type so that calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class PortalActivationRequestProtoBuilder extends TableBuilder<PortalActivationRequestProto, PortalActivationRequestProtoBuilder> {

	PortalActivationRequestProtoBuilder(PortalActivationRequestProto start) {
		super(start);
	}

	public PortalActivationRequestProtoBuilder setAppVersionId(int value) {
		return set(1, value);
	}

	public PortalActivationRequestProtoBuilder setUserAgent(String value) {
		return set(2, value);
	}

	public PortalActivationRequestProtoBuilder setLogin(String value) {
		return set(3, value);
	}

	public PortalActivationRequestProtoBuilder setPassword(String value) {
		return set(4, value);
	}

	/**
	 * Field 5 is the Boolean signIn entry, which the boolean parameter matches.
	 */
	public PortalActivationRequestProtoBuilder setSignIn(boolean value) {
		return set(5, value);
	}

	public PortalActivationRequestProtoBuilder setNickname(String value) {
		return set(6, value);
	}

	public PortalActivationRequestProtoBuilder setLanguageCode(String value) {
		return set(7, value);
	}

	public PortalActivationRequestProtoBuilder setOsVersion(String value) {
		return set(8, value);
	}

	public PortalActivationRequestProtoBuilder setNewsletter(boolean value) {
		return set(9, value);
	}
}
