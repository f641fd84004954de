/*
 * Builds an items request over SOCKET_KAFKA whose only content is fresh client info from
 * ClientInfoRequest.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.ItemsRequest;
import pl.lorletix.protocol.messages.ItemsRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class ItemsRequestMessage extends RequestMessage {

	public ItemsRequestMessage() {
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {
		ItemsRequestBuilder itemsRequest = ItemsRequest.newBuilder();

		// ClientInfoRequest is created at encode time, so the client info matches the moment the
		// request is serialized, not when the object was built.
		itemsRequest.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());

		return itemsRequest.build();
	}

}
