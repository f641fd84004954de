/*
 * Builds a user update request with client info and a position, and sets the HTTP connection type
 * at construction. The position starts as a fresh GpsPosition and can be replaced through
 * setPosition before the request is built.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.PositionProto;
import pl.lorletix.protocol.messages.UpdateUserRequestProto;
import pl.lorletix.protocol.messages.UpdateUserRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;

public class UpdateUserRequestMessage extends RequestMessage {

	private GpsPosition position = new GpsPosition();
	
	public UpdateUserRequestMessage() {
		super();
		// Runs after super(), so it replaces the connection type chosen by the RequestMessage
		// constructor.
		setCommunicationType(ConnectionType.HTTP);
	}
	
	@Override
	public dz createProtobufObject() {

		UpdateUserRequestProtoBuilder builder = UpdateUserRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		builder.setPosition((PositionProto)position.createProtobufObject());
	
		return builder.build();
	}

	/**
	 * Passing null here makes the next createProtobufObject throw NullPointerException when it
	 * calls position.createProtobufObject().
	 */
	public void setPosition(GpsPosition position) {
		this.position = position;
	}
	
	
	
	
}
