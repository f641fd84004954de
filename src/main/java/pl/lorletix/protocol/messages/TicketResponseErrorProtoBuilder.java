/*
 * Builder for TicketResponseErrorProto with one setter per field, using the numbers the message
 * getters read: 1 code, 2 type, 3 text. Each setter returns the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class TicketResponseErrorProtoBuilder extends TableBuilder<TicketResponseErrorProto, TicketResponseErrorProtoBuilder> {

	TicketResponseErrorProtoBuilder(TicketResponseErrorProto start) {
		super(start);
	}

	public TicketResponseErrorProtoBuilder setMessageCode(int value) {
		return set(1, value);
	}

	public TicketResponseErrorProtoBuilder setErrorType(String value) {
		return set(2, value);
	}

	public TicketResponseErrorProtoBuilder setErrorMessage(String value) {
		return set(3, value);
	}
}
