/*
 * Decodes the acknowledgement reply for a track edit into a single integer status.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.AutostopTrackEditAckResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class AutostopTrackEditAckResponseMessage extends NetworkMessage {
	private int status;

	@Override
	public void decode(byte[] message) throws dw {
		AutostopTrackEditAckResponse response = AutostopTrackEditAckResponse.parseFrom(message);
		status = response.getStatus();
	}

	/**
	 * Stays 0 until decode sets it from the reply.
	 */
	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "AutostopTrackEditResponseMessage [status=" + status + "]";
	}
}
