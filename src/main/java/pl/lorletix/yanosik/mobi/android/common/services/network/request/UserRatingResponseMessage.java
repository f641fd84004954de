package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.UserRatingResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Wiadomość odpowiedzi z serwera z danymi o użytkowniku
 *
 */
public class UserRatingResponseMessage extends NetworkMessage {

	/** Ranking użytkownika */
	private int rating;
	/** Nick użytkownika */
	private String nick;
	/** Identyfikator Creandi użytkownika */
	private long creandiId;
	/** Flaga określająca czy użytkownik jest zarejestrowany */
	private boolean registered;

	@Override
	public void decode(byte[] message) throws dw {
		UserRatingResponse userRatingResponse = UserRatingResponse.parseFrom(message);
		rating = userRatingResponse.getRating();
		nick = userRatingResponse.getNick();
		creandiId = userRatingResponse.getCreandiId();
		registered = userRatingResponse.isRegistered();
		Logger.logInfo("UserRatingResponseMessage rating: " + rating + ", nick: " + nick + ", creandi id " + creandiId
				+ " registered " + registered);
	}
}
