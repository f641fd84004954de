/*
 * Decodes the reply to a car details update into a boolean status and a reason text.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.CarDetailsResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class CarDetailsResponseMessage extends NetworkMessage {
	/**
	 * Stays false until decode runs; the reason string is read from the same reply.
	 */
	private boolean status;
	private String reason;

	@Override
	public void decode(byte[] message) throws dw {
		CarDetailsResponse response = CarDetailsResponse.parseFrom(message);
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
		return "CarDetailsResponseMessage [status=" + status + ", reason=" + reason + "]";
	}
}
