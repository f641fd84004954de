/*
 * Sets the success flag and reason of a CardResultResponseProto as fields 1 and 2, starting from
 * the message passed in, and returns itself so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class CardResultResponseProtoBuilder extends TableBuilder<CardResultResponseProto, CardResultResponseProtoBuilder> {

	CardResultResponseProtoBuilder(CardResultResponseProto start) {
		super(start);
	}

	public CardResultResponseProtoBuilder setSuccess(boolean value) {
		return set(1, value);
	}

	public CardResultResponseProtoBuilder setReason(String value) {
		return set(2, value);
	}
}
