/*
 * Decodes the reply to a save-phone request into the integer status it carries, which is read back
 * through getStatus.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.AutostopSaveYanosikPhoneResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class AutostopSaveYanosikPhoneResponseMessage extends NetworkMessage {
	private int status;

	@Override
	public void decode(byte[] message) throws dw {
		AutostopSaveYanosikPhoneResponse response = AutostopSaveYanosikPhoneResponse.parseFrom(message);
		status = response.getStatus();
	}

	/**
	 * Holds 0 until decode has run.
	 */
	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "AutostopSaveYanosikPhoneResponseMessage [status=" + status + "]";
	}
}
