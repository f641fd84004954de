/*
 * Decodes the acknowledgement reply for a track offer into a single integer status.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.AutostopTrackOfferAckResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class AutostopTrackOfferAckResponseMessage extends NetworkMessage {
	private int status;

	@Override
	public void decode(byte[] message) throws dw {
		AutostopTrackOfferAckResponse response = AutostopTrackOfferAckResponse.parseFrom(message);
		status = response.getStatus();
	}

	/**
	 * Returns 0 until decode has run.
	 */
	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "AutostopTrackEditResponseMessage [status=" + status + "]";
	}
}
