/*
 * Builds a UserDataRequestProto with client info and a position, and leaves the connection type at
 * the RequestMessage default. The position starts as a fresh GpsPosition, and callers may swap it
 * with setPosition before createProtobufObject reads it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.PositionProto;
import pl.lorletix.protocol.messages.UserDataRequestProto;
import pl.lorletix.protocol.messages.UserDataRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;

public class UserDataRequestMessage extends RequestMessage {

	private GpsPosition position = new GpsPosition();
	
	@Override
	public dz createProtobufObject() {

		UserDataRequestProtoBuilder builder = UserDataRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		builder.setPosition((PositionProto)position.createProtobufObject());
	
		return builder.build();
	}

	/**
	 * A null position makes the next build throw NullPointerException at
	 * position.createProtobufObject().
	 */
	public void setPosition(GpsPosition position) {
		this.position = position;
	}
	
}
