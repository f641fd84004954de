/*
 * Chained builder for the nickname request, seeded with its default by newBuilder. setClientInfo
 * and setNick write fields 1 and 2, the same numbers the getters read.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class NicknameChangeRequestProtoBuilder extends TableBuilder<NicknameChangeRequestProto, NicknameChangeRequestProtoBuilder> {

	NicknameChangeRequestProtoBuilder(NicknameChangeRequestProto start) {
		super(start);
	}

	public NicknameChangeRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public NicknameChangeRequestProtoBuilder setNick(String value) {
		return set(2, value);
	}
}
