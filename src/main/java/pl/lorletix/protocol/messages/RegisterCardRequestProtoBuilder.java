/*
 * Sets the four fields of a RegisterCardRequestProto by the same indices its getters use, 1 to 4.
 * Each setter returns this builder so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class RegisterCardRequestProtoBuilder extends TableBuilder<RegisterCardRequestProto, RegisterCardRequestProtoBuilder> {

	RegisterCardRequestProtoBuilder(RegisterCardRequestProto start) {
		super(start);
	}

	public RegisterCardRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public RegisterCardRequestProtoBuilder setCardNumber(String value) {
		return set(2, value);
	}

	public RegisterCardRequestProtoBuilder setNickname(String value) {
		return set(3, value);
	}

	public RegisterCardRequestProtoBuilder setCardPin(String value) {
		return set(4, value);
	}
}
