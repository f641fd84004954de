/*
 * Parses a FlotisActivationResponse into success, reason and activation ID, exposes them through
 * getters and logs itself after decoding. The customer token is not read from the payload. It
 * stays null until setCustomerToken stores a value.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.FlotisActivationResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Klasa reprezentująca wiadomość odebraną od serwera po próbie aktywacji
 * aplikacji Yanosik Flotis.
 * 
 */
public class FlotisActivationResponseMessage extends NetworkMessage {

	private boolean success;
	private String reason;
	private long activationId;
	private String customerToken;

	@Override
	public void decode(byte[] bytes) throws dw {
		FlotisActivationResponse activationResponse = FlotisActivationResponse.parseFrom(bytes);
		success = activationResponse.getSuccess();
		reason = activationResponse.getReason();
		activationId = activationResponse.getActivationId();
		Logger.logInfo(toString());
	}

	@Override
	public String toString() {
		// Fields are printed in a different order from their declarations, and the customer token
		// is not part of the log line.
		return String.format("FlotisActivationResponseMessage: success=%s, activationId=%s, reason=%s", success, activationId, reason);
	}

	public boolean isSuccess() {
		return success;
	}

	public String getReason() {
		return reason;
	}

	public long getActivationId() {
		return activationId;
	}

	public String getCustomerToken() {
		return customerToken;
	}

	public void setCustomerToken(String customerToken) {
		this.customerToken = customerToken;
	}
}
