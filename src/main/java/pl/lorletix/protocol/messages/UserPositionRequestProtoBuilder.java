/*
 * Builder for UserPositionRequestProto; setClientInfo writes field 1 and setPosition field 2, the
 * numbers the message getters read, and both return the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class UserPositionRequestProtoBuilder extends TableBuilder<UserPositionRequestProto, UserPositionRequestProtoBuilder> {

	UserPositionRequestProtoBuilder(UserPositionRequestProto start) {
		super(start);
	}

	public UserPositionRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public UserPositionRequestProtoBuilder setPosition(GpsPositionProto value) {
		return set(2, value);
	}
}
