/*
 * Chained builder for the card unregistration request, reached through newBuilder with the default
 * as its start. Its three setters write fields 1 to 3 in FIELDS order: client info, nick and card
 * number.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class OrlenVitayUnRegisterCardRequestProtoBuilder extends TableBuilder<OrlenVitayUnRegisterCardRequestProto, OrlenVitayUnRegisterCardRequestProtoBuilder> {

	OrlenVitayUnRegisterCardRequestProtoBuilder(OrlenVitayUnRegisterCardRequestProto start) {
		super(start);
	}

	public OrlenVitayUnRegisterCardRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public OrlenVitayUnRegisterCardRequestProtoBuilder setNick(String value) {
		return set(2, value);
	}

	public OrlenVitayUnRegisterCardRequestProtoBuilder setCardNumber(String value) {
		return set(3, value);
	}
}
