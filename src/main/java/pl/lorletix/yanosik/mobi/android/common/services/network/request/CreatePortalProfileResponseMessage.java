/*
 * Decodes the reply to a portal profile creation into the created flag and the profile nick.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.CreatePortalProfileResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class CreatePortalProfileResponseMessage extends NetworkMessage {

	private String profileNick;
	private boolean profileCreated;

	public CreatePortalProfileResponseMessage() {
	}

	@Override
	public void decode(byte[] message) throws dw {
		CreatePortalProfileResponse response = CreatePortalProfileResponse.parseFrom(message);
		profileNick = response.getProfileNick();
		profileCreated = response.getProfileCreated();

		// Prints the toString text to standard output, not through Logger. The text shows the flag
		// first and then the nick.
		System.out.println(toString());
	}

	@Override
	public String toString() {
		return String.format("CreatePortalProfileResponseMessage: %s | %s", profileCreated, profileNick);
	}

}
