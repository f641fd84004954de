/*
 * Builds a UserActionEventProto by setting its integer action in field 1 and its detail text in
 * field 2. Each setter returns this builder, so calls can be chained.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoUserActionEventBuilder extends TableBuilder<UserActionEventProto, ProtoUserActionEventBuilder> {

	ProtoUserActionEventBuilder(UserActionEventProto start) {
		super(start);
	}

	public ProtoUserActionEventBuilder setAction(int value) {
		return set(1, value);
	}

	public ProtoUserActionEventBuilder setDetail(String value) {
		return set(2, value);
	}
}
