/*
 * setClientInfo writes slot 1, the slot ProfileRequest.getClientInfo reads, and returns the
 * builder so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProfileRequestBuilder extends TableBuilder<ProfileRequest, ProfileRequestBuilder> {

	ProfileRequestBuilder(ProfileRequest start) {
		super(start);
	}

	public ProfileRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}
}
