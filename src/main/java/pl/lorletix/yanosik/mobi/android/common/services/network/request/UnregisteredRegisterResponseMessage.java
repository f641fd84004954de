/*
 * Decodes a registration reply into a status code, a creandiId and a status text, which toString
 * reports. The status text goes through the public setStatusText, so a caller can replace it after
 * decode.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.UnregisteredRegisterResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class UnregisteredRegisterResponseMessage extends NetworkMessage {

	private int status;

	private String creandiId;

	private String statusText;

	@Override
	public void decode(byte[] data) throws dw {

		UnregisteredRegisterResponseProto response = UnregisteredRegisterResponseProto.parseFrom(data);

		status = response.getStatus();
		creandiId = response.getCreandiId();
		// Routed through the setter instead of direct assignment; the effect is the same as the
		// two assignments above.
		setStatusText(response.getStatusText());
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	@Override
	public String toString() {
		return String.format("UnregisteredRegisterResponseMessage: status=%s, statusText=%s, creandiId=%s", String.valueOf(status), statusText,
				creandiId);
	}

}
