/*
 * Encodes client info and a position into a UserPositionRequestProto, keeping the RequestMessage
 * default connection type because no constructor here overrides it. Nothing in the class replaces
 * the position, so each call to createProtobufObject encodes the same GpsPosition instance
 * alongside a newly built ClientInfoRequest.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.PositionProto;
import pl.lorletix.protocol.messages.UserPositionRequestProto;
import pl.lorletix.protocol.messages.UserPositionRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;

/**
 * Sends client info with the held position, which starts as a new GpsPosition.
 */
public class UserPositionRequestMessage extends RequestMessage {

	private GpsPosition position = new GpsPosition();
	
	@Override
	public dz createProtobufObject() {

		UserPositionRequestProtoBuilder builder = UserPositionRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		builder.setPosition((PositionProto)position.createProtobufObject());
	
		return builder.build();
	}

}
