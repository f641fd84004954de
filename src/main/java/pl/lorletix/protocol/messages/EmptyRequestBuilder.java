/*
 * Builds EmptyRequest; its single setter stores the client info at field 1 and returns the
 * builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class EmptyRequestBuilder extends TableBuilder<EmptyRequest, EmptyRequestBuilder> {

	EmptyRequestBuilder(EmptyRequest start) {
		super(start);
	}

	public EmptyRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}
}
