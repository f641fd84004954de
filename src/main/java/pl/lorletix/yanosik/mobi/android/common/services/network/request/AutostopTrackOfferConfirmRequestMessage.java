/*
 * Builds the request that accepts or rejects a track offer. setTrackOfferId picks the offer and
 * setConfirm gives the answer. createProtobufObject packs both of these together with client info
 * and the creandiId value.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.AutostopTrackOfferConfirmRequest;
import pl.lorletix.protocol.messages.AutostopTrackOfferConfirmRequestBuilder;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class AutostopTrackOfferConfirmRequestMessage extends RequestMessage {
	private long creandiId;
	private long trackOfferId;
	/**
	 * Defaults to false, so the offer is sent as not confirmed unless setConfirm(true) was called.
	 */
	private boolean confirm;

	@Override
	public dz createProtobufObject() {
		AutostopTrackOfferConfirmRequestBuilder builder = AutostopTrackOfferConfirmRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		builder.setCreandiId(creandiId);
		builder.setTrackOfferId(trackOfferId);
		builder.setConfirm(confirm);
		return builder.build();
	}

	/**
	 * Defaults to 0 if it is never set.
	 */
	public void setTrackOfferId(long trackOfferId) {
		this.trackOfferId = trackOfferId;
	}

	public void setConfirm(boolean confirm) {
		this.confirm = confirm;
	}

	@Override
	public String toString() {
		return "AutostopTrackOfferConfirmRequestMessage [creandiId=" + creandiId + ", trackOfferId=" + trackOfferId + ", confirm="
				+ confirm + "]";
	}
}
