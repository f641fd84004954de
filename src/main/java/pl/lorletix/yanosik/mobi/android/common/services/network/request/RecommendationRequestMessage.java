/*
 * Builds a recommendation request over SOCKET_KAFKA. It holds only client info, which is taken
 * from a ClientInfoRequest created inside createProtobufObject.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.RecommendationRequest;
import pl.lorletix.protocol.messages.RecommendationRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class RecommendationRequestMessage extends RequestMessage{

	public RecommendationRequestMessage() {
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}
	
	@Override
	public dz createProtobufObject() {
		ClientInfoRequest clientInfo = new ClientInfoRequest();
		RecommendationRequestBuilder builder = RecommendationRequest.newBuilder();
		
		// The cast to ClientInfo relies on ClientInfoRequest.createProtobufObject returning that
		// type, just as in the other requests here.
		builder.setClientInfo((ClientInfo) clientInfo.createProtobufObject());
		
		return builder.build();
	}

}
