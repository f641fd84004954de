/*
 * Builds a ticket request that carries only fresh client info. It selects the TICKET connection
 * type, not the SOCKET_KAFKA type used by the nearby requests.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.TicketRequest;
import pl.lorletix.protocol.messages.TicketRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class TicketRequestMessage extends RequestMessage {

	public TicketRequestMessage() {
		// The type is set in the constructor, so it is in place before createProtobufObject is
		// ever called.
		setCommunicationType(ConnectionType.TICKET);
	}

	@Override
	public dz createProtobufObject() {
		TicketRequestBuilder ticketRequest = TicketRequest.newBuilder();

		ticketRequest.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());

		return ticketRequest.build();
	}
}
