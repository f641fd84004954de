/*
 * Builder for UnregisteredRegisterFacebookRequestProto. Each setter writes the field number its
 * matching getter reads (client info 1, Facebook id 2, e-mail 3, newsletter 4) and returns this
 * builder, so a whole request is assembled as one chain of calls.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class UnregisteredRegisterFacebookRequestProtoBuilder extends TableBuilder<UnregisteredRegisterFacebookRequestProto, UnregisteredRegisterFacebookRequestProtoBuilder> {

	UnregisteredRegisterFacebookRequestProtoBuilder(UnregisteredRegisterFacebookRequestProto start) {
		super(start);
	}

	public UnregisteredRegisterFacebookRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public UnregisteredRegisterFacebookRequestProtoBuilder setFacebookId(String value) {
		return set(2, value);
	}

	public UnregisteredRegisterFacebookRequestProtoBuilder setEmail(String value) {
		return set(3, value);
	}

	public UnregisteredRegisterFacebookRequestProtoBuilder setNewsletter(boolean value) {
		return set(4, value);
	}
}
