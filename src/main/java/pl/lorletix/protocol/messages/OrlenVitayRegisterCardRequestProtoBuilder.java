/*
 * Chained builder for the card registration request, seeded with the shared default by newBuilder.
 * setClientInfo, setNick and setCardNumber write fields 1, 2 and 3, matching the request's getters
 * and the order of FIELDS.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class OrlenVitayRegisterCardRequestProtoBuilder extends TableBuilder<OrlenVitayRegisterCardRequestProto, OrlenVitayRegisterCardRequestProtoBuilder> {

	OrlenVitayRegisterCardRequestProtoBuilder(OrlenVitayRegisterCardRequestProto start) {
		super(start);
	}

	public OrlenVitayRegisterCardRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public OrlenVitayRegisterCardRequestProtoBuilder setNick(String value) {
		return set(2, value);
	}

	public OrlenVitayRegisterCardRequestProtoBuilder setCardNumber(String value) {
		return set(3, value);
	}
}
