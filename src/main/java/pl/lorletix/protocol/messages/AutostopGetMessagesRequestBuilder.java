/*
 * Fills AutostopGetMessagesRequest; setters write indices 1 to 3, the same ones the request's
 * getters read, and return the builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class AutostopGetMessagesRequestBuilder extends TableBuilder<AutostopGetMessagesRequest, AutostopGetMessagesRequestBuilder> {

	/**
	 * Package-private; AutostopGetMessagesRequest.newBuilder supplies DEFAULT as the start.
	 */
	AutostopGetMessagesRequestBuilder(AutostopGetMessagesRequest start) {
		super(start);
	}

	public AutostopGetMessagesRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public AutostopGetMessagesRequestBuilder setCreandiId(long value) {
		return set(2, value);
	}

	public AutostopGetMessagesRequestBuilder setMessageDate(long value) {
		return set(3, value);
	}
}
