/*
 * Chained builder for the card registration reply, seeded with the default by newBuilder.
 * setStatus and setReason write fields 1 and 2, the numbers that getStatus and getReason read.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class OrlenVitayRegisterCardResponseProtoBuilder extends TableBuilder<OrlenVitayRegisterCardResponseProto, OrlenVitayRegisterCardResponseProtoBuilder> {

	OrlenVitayRegisterCardResponseProtoBuilder(OrlenVitayRegisterCardResponseProto start) {
		super(start);
	}

	public OrlenVitayRegisterCardResponseProtoBuilder setStatus(boolean value) {
		return set(1, value);
	}

	public OrlenVitayRegisterCardResponseProtoBuilder setReason(String value) {
		return set(2, value);
	}
}
