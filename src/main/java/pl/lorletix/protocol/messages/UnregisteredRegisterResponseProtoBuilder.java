/*
 * Builder for UnregisteredRegisterResponseProto; setStatus, setStatusText and setCreandiId write
 * fields 1, 2 and 3, the numbers the message getters read. Each returns the builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class UnregisteredRegisterResponseProtoBuilder extends TableBuilder<UnregisteredRegisterResponseProto, UnregisteredRegisterResponseProtoBuilder> {

	UnregisteredRegisterResponseProtoBuilder(UnregisteredRegisterResponseProto start) {
		super(start);
	}

	public UnregisteredRegisterResponseProtoBuilder setStatus(int value) {
		return set(1, value);
	}

	public UnregisteredRegisterResponseProtoBuilder setStatusText(String value) {
		return set(2, value);
	}

	public UnregisteredRegisterResponseProtoBuilder setCreandiId(String value) {
		return set(3, value);
	}
}
