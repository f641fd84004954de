/*
 * Sets the four single-valued slots of a TextMessageProto in chained calls, starting from
 * ProtoTextMessage's DEFAULT; the numbers match ProtoTextMessage's getters.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoTextMessageBuilder extends TableBuilder<TextMessageProto, ProtoTextMessageBuilder> {

	ProtoTextMessageBuilder(TextMessageProto start) {
		super(start);
	}

	public ProtoTextMessageBuilder setText(String value) {
		return set(1, value);
	}

	public ProtoTextMessageBuilder setUrl(String value) {
		return set(2, value);
	}

	public ProtoTextMessageBuilder setSender(String value) {
		return set(3, value);
	}

	public ProtoTextMessageBuilder setType(int value) {
		return set(4, value);
	}
}
