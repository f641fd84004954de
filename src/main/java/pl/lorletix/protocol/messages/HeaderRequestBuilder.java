/*
 * Builds HeaderRequest and, unlike most builders here, can also read the client info back from
 * field 1 while the builder is in use.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class HeaderRequestBuilder extends TableBuilder<HeaderRequest, HeaderRequestBuilder> {

	HeaderRequestBuilder(HeaderRequest start) {
		super(start);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public HeaderRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}
}
