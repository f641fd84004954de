/*
 * Builds a request that carries nothing but client info.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.EmptyRequest;
import pl.lorletix.protocol.messages.EmptyRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class EmptyRequestMessage extends RequestMessage {
	public EmptyRequestMessage() {
	}

	@Override
	public dz createProtobufObject() {
		EmptyRequestBuilder builder = EmptyRequest.newBuilder();
		// Client info is created anew on each call from a new ClientInfoRequest.
		builder.setClientInfo((ClientInfo) (new ClientInfoRequest().createProtobufObject()));
		return builder.build();
	}
}
