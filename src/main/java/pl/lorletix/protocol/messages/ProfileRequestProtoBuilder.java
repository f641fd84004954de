/*
 * Sets the two slots of ProfileRequestProto, starting from its DEFAULT; setProfile uses set to
 * match the single-valued slot 2.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProfileRequestProtoBuilder extends TableBuilder<ProfileRequestProto, ProfileRequestProtoBuilder> {

	ProfileRequestProtoBuilder(ProfileRequestProto start) {
		super(start);
	}

	public ProfileRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public ProfileRequestProtoBuilder setProfile(GpsPositionProto value) {
		return set(2, value);
	}
}
