/*
 * Decodes the reply to a Facebook registration using the same UnregisteredRegisterResponseProto as
 * the plain registration reply. It keeps the status, creandiId and status text for toString.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.UnregisteredRegisterResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class UnregisteredRegisterFacebookResponseMessage extends NetworkMessage {

	private int status;

	private String creandiId;

	private String statusText;

	@Override
	public void decode(byte[] data) throws dw {

		UnregisteredRegisterResponseProto response = UnregisteredRegisterResponseProto.parseFrom(data);

		status = response.getStatus();
		creandiId = response.getCreandiId();
		statusText = response.getStatusText();
	}

	@Override
	public String toString() {
		// status is an int, so it goes through String.valueOf to fill its %s placeholder; for
		// example, 1 prints as status=1.
		return String.format("UnregisteredRegisterFacebookResponseMessage: status=%s, statusText=%s, creandiId=%s", String.valueOf(status),
				statusText, creandiId);
	}

}
