/*
 * Builds a ProfileListRequestProto from the default that newBuilder passes in, writing the same
 * slot numbers its getters read.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProfileListRequestProtoBuilder extends TableBuilder<ProfileListRequestProto, ProfileListRequestProtoBuilder> {

	ProfileListRequestProtoBuilder(ProfileListRequestProto start) {
		super(start);
	}

	public ProfileListRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	/**
	 * Uses add for slot 2, the GpsPositionProto[] entry, where the other setters use set.
	 */
	public ProfileListRequestProtoBuilder addProfile(GpsPositionProto value) {
		return add(2, value);
	}

	public ProfileListRequestProtoBuilder setSendFlag(boolean value) {
		return set(3, value);
	}
}
