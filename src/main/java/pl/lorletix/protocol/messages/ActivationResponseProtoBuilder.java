/*
 * Builds ActivationResponseProto values; each setter stores under the index its getter reads and
 * returns this builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ActivationResponseProtoBuilder extends TableBuilder<ActivationResponseProto, ActivationResponseProtoBuilder> {

	ActivationResponseProtoBuilder(ActivationResponseProto start) {
		super(start);
	}

	/**
	 * The boolean is boxed to Boolean, matching the first FIELDS entry, success.
	 */
	public ActivationResponseProtoBuilder setSuccess(boolean value) {
		return set(1, value);
	}

	public ActivationResponseProtoBuilder setReason(String value) {
		return set(2, value);
	}

	/**
	 * The long is boxed to Long for activationId, the third FIELDS entry.
	 */
	public ActivationResponseProtoBuilder setActivationId(long value) {
		return set(3, value);
	}

	public ActivationResponseProtoBuilder setLogin(String value) {
		return set(4, value);
	}

	public ActivationResponseProtoBuilder setPassword(String value) {
		return set(5, value);
	}

	public ActivationResponseProtoBuilder setNick(String value) {
		return set(6, value);
	}
}
