/*
 * Builds a profile request over SOCKET_KAFKA that carries only client info. The connection type is
 * fixed in the constructor, and the client info is created anew on each createProtobufObject call.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.ProfileRequest;
import pl.lorletix.protocol.messages.ProfileRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class ProfileRequestMessage extends RequestMessage {

	public ProfileRequestMessage() {
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {
		ProfileRequestBuilder profileRequest = ProfileRequest.newBuilder();

		// No other fields exist, so this client info is the whole payload of the request.
		profileRequest.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		
		return profileRequest.build();
	}

}
