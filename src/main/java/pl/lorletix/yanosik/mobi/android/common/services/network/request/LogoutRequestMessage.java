/*
 * Builds a logout request whose only content is client info from a fresh ClientInfoRequest. The
 * class holds no fields of its own, so the request depends only on what ClientInfoRequest supplies
 * when the call is made.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.LogoutRequestProto;
import pl.lorletix.protocol.messages.LogoutRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class LogoutRequestMessage extends RequestMessage {

	@Override
	public dz createProtobufObject() {

		LogoutRequestProtoBuilder builder = LogoutRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
	
		return builder.build();
	}

}
