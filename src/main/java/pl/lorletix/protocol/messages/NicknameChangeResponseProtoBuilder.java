/*
 * Chained builder for the nickname reply, seeded with the default by newBuilder. The three setters
 * write fields 1 to 3 in the order FIELDS declares them: success, message and nick.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class NicknameChangeResponseProtoBuilder extends TableBuilder<NicknameChangeResponseProto, NicknameChangeResponseProtoBuilder> {

	NicknameChangeResponseProtoBuilder(NicknameChangeResponseProto start) {
		super(start);
	}

	public NicknameChangeResponseProtoBuilder setSuccess(boolean value) {
		return set(1, value);
	}

	public NicknameChangeResponseProtoBuilder setMessage(String value) {
		return set(2, value);
	}

	public NicknameChangeResponseProtoBuilder setNick(String value) {
		return set(3, value);
	}
}
