/*
 * Builds the request for the user's own autostop tracks, which carries only client info and the
 * creandiId value.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.AutostopMyTracksRequest;
import pl.lorletix.protocol.messages.AutostopMyTracksRequestBuilder;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class AutostopMyTracksRequestMessage extends RequestMessage {
	private long creandiId;

	@Override
	public dz createProtobufObject() {
		AutostopMyTracksRequestBuilder builder = AutostopMyTracksRequest.newBuilder();
		// As in the other request messages here, client info comes from a new ClientInfoRequest on
		// every call.
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		builder.setCreandiId(creandiId);
		return builder.build();
	}

	@Override
	public String toString() {
		return "AutostopMyTracksRequestMessage [creandiId=" + creandiId + "]";
	}
}
