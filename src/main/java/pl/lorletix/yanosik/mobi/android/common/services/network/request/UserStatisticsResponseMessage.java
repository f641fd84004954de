/*
 * Decodes a user statistics reply into nick, points, track count, first name and city, then prints
 * a summary.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.UserStatisticsResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class UserStatisticsResponseMessage extends NetworkMessage {

	private String nick;
	private int points;
	private int trackCount;
	private String firstName;
	private String city;

	public UserStatisticsResponseMessage() {
	}

	@Override
	public void decode(byte[] message) throws dw {
		UserStatisticsResponse response = UserStatisticsResponse.parseFrom(message);
		nick = response.getNick();
		points = response.getPoints();
		trackCount = response.getTrackCount();
		firstName = response.getFirstName();
		city = response.getCity();
		// The summary goes to standard output, not to Logger.
		System.out.println(toString());
	}

	@Override
	public String toString() {
		// Prints first name, city, nick, points and track count in that order, which differs from
		// the order the fields are declared in.
		return String.format("UserStatisticsResponseMessage: %s, %s, %s, %s, %s", firstName, city, nick, points, trackCount);
	}
}
