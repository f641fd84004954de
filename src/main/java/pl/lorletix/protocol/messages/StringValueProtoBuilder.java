/*
 * Fluent builder for StringMessageProto; its single setter, setValue, writes field 1 and returns
 * the builder so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class StringValueProtoBuilder extends TableBuilder<StringMessageProto, StringValueProtoBuilder> {

	StringValueProtoBuilder(StringMessageProto start) {
		super(start);
	}

	public StringValueProtoBuilder setValue(String value) {
		return set(1, value);
	}
}
