/*
 * Builder for UpdateUserRequestProto; setClientInfo writes field 1 and setPosition field 2,
 * matching the message getters, and both return the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class UpdateUserRequestProtoBuilder extends TableBuilder<UpdateUserRequestProto, UpdateUserRequestProtoBuilder> {

	UpdateUserRequestProtoBuilder(UpdateUserRequestProto start) {
		super(start);
	}

	public UpdateUserRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public UpdateUserRequestProtoBuilder setPosition(GpsPositionProto value) {
		return set(2, value);
	}
}
