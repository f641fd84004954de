/*
 * Chained builder for the card unregistration reply, seeded with the default by newBuilder.
 * setStatus and setReason fill fields 1 and 2, matching the reply's getters.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class OrlenVitayUnRegisterCardResponseProtoBuilder extends TableBuilder<OrlenVitayUnRegisterCardResponseProto, OrlenVitayUnRegisterCardResponseProtoBuilder> {

	OrlenVitayUnRegisterCardResponseProtoBuilder(OrlenVitayUnRegisterCardResponseProto start) {
		super(start);
	}

	public OrlenVitayUnRegisterCardResponseProtoBuilder setStatus(boolean value) {
		return set(1, value);
	}

	public OrlenVitayUnRegisterCardResponseProtoBuilder setReason(String value) {
		return set(2, value);
	}
}
