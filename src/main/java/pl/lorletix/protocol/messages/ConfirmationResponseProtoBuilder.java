/*
 * Sets the confirmed flag, field 1, on a ConfirmationResponseProto begun from the default message,
 * and returns itself for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ConfirmationResponseProtoBuilder extends TableBuilder<ConfirmationResponseProto, ConfirmationResponseProtoBuilder> {

	ConfirmationResponseProtoBuilder(ConfirmationResponseProto start) {
		super(start);
	}

	public ConfirmationResponseProtoBuilder setConfirmed(boolean value) {
		return set(1, value);
	}
}
