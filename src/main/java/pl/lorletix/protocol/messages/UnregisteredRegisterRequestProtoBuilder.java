/*
 * Builder for UnregisteredRegisterRequestProto with one chaining setter per field. Each writes the
 * number its getter reads: client info 1, e-mail 2, password 3, newsletter 4. Each returns this
 * builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class UnregisteredRegisterRequestProtoBuilder extends TableBuilder<UnregisteredRegisterRequestProto, UnregisteredRegisterRequestProtoBuilder> {

	UnregisteredRegisterRequestProtoBuilder(UnregisteredRegisterRequestProto start) {
		super(start);
	}

	public UnregisteredRegisterRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public UnregisteredRegisterRequestProtoBuilder setEmail(String value) {
		return set(2, value);
	}

	public UnregisteredRegisterRequestProtoBuilder setPassword(String value) {
		return set(3, value);
	}

	public UnregisteredRegisterRequestProtoBuilder setNewsletter(boolean value) {
		return set(4, value);
	}
}
