/*
 * Builds LogoutRequestProto; its only setter writes the client info to field 1 and returns the
 * builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class LogoutRequestProtoBuilder extends TableBuilder<LogoutRequestProto, LogoutRequestProtoBuilder> {

	LogoutRequestProtoBuilder(LogoutRequestProto start) {
		super(start);
	}

	public LogoutRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}
}
