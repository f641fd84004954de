/*
 * Builder for UserDataRequestProto; setClientInfo writes field 1 and setPosition field 2, matching
 * the message getters, and both return the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class UserDataRequestProtoBuilder extends TableBuilder<UserDataRequestProto, UserDataRequestProtoBuilder> {

	UserDataRequestProtoBuilder(UserDataRequestProto start) {
		super(start);
	}

	public UserDataRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public UserDataRequestProtoBuilder setPosition(GpsPositionProto value) {
		return set(2, value);
	}
}
