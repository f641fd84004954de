/*
 * Builder for TicketRequest; setClientInfo stores the ClientInfo as field 1 and returns the
 * builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class TicketRequestBuilder extends TableBuilder<TicketRequest, TicketRequestBuilder> {

	TicketRequestBuilder(TicketRequest start) {
		super(start);
	}

	public TicketRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}
}
