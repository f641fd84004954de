/*
 * Parses a FacebookActivationResponse and copies its success flag, reason, activation ID, nickname
 * and proposal list into fields. It then logs the result through toString.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.List;

import pl.lorletix.protocol.messages.FacebookActivationResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Klasa odpowiedzialna za zbudowanie obiektu FacebookActivationResponseMessage
 * z obiektu protobuf FacebookActivationResponse ( wiadomosci dekodowanej z gory )
 */
public class FacebookActivationResponseMessage extends NetworkMessage {

	private boolean success;
	private String reason;
	private long activationId;
	private String nickname;
	private List<String> proposal;

	public FacebookActivationResponseMessage() {

	}

	@Override
	public void decode(byte[] bytes) throws dw {
		FacebookActivationResponse activationResponse = FacebookActivationResponse.parseFrom(bytes);
		success = activationResponse.getSuccess();
		reason = activationResponse.getReason();
		activationId = activationResponse.getActivationId();
		nickname = activationResponse.getNickname();
		proposal = activationResponse.getProposalList();
		// Logging runs after all fields are assigned, so the logged line shows the decoded values.
		Logger.logInfo(toString());
	}

	@Override
	public String toString() {
		// Each %s takes the string form of its value, for example success=true, activationId=42,
		// and the proposals in list form.
		return String.format("FacebookActivationResponseMessage: success=%s, reason=%s, activationId=%s, nickname=%s, proposal=%s", success, reason, activationId, nickname, proposal);
	}

}
