/*
 * Builds a request about one autostop track, identified by trackId, together with client info and
 * the creandiId value. createProtobufObject rebuilds the message from the fields each time it is
 * called.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.AutostopTrackOfferRequest;
import pl.lorletix.protocol.messages.AutostopTrackOfferRequestBuilder;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class AutostopTrackOfferRequestMessage extends RequestMessage {
	private long creandiId;
	private long trackId;

	@Override
	public dz createProtobufObject() {
		AutostopTrackOfferRequestBuilder builder = AutostopTrackOfferRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		builder.setCreandiId(creandiId);
		builder.setTrackId(trackId);
		return builder.build();
	}

	/**
	 * Set this before createProtobufObject, or the default of 0 is sent.
	 */
	public void setTrackId(long trackId) {
		this.trackId = trackId;
	}

	@Override
	public String toString() {
		return "AutostopTrackOfferRequestMessage [creandiId=" + creandiId + ", trackId=" + trackId + "]";
	}
}
