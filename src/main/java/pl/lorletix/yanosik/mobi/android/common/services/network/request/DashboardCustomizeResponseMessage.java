/*
 * Decodes the reply to a dashboard customization into a boolean status and a reason text, which
 * are read through the getters after decode.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.DashboardCustomizeResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class DashboardCustomizeResponseMessage extends NetworkMessage {
	private boolean status;
	private String reason;

	@Override
	public void decode(byte[] message) throws dw {
		DashboardCustomizeResponse response = DashboardCustomizeResponse.parseFrom(message);
		// Both values come from the same reply; before decode, status is false and reason is null.
		status = response.getStatus();
		reason = response.getReason();
	}

	public boolean getStatus() {
		return status;
	}

	public String getReason() {
		return reason;
	}

	@Override
	public String toString() {
		return "DashboardCustomizeResponseMessage [status=" + status + ", reason=" + reason + "]";
	}
}
