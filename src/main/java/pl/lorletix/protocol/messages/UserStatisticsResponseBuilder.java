/*
 * Builder for UserStatisticsResponse. Its five setters write fields 1 to 5 in the order nick,
 * points, trackCount, firstName, city, the numbers the message getters read. Each returns the
 * builder so the calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class UserStatisticsResponseBuilder extends TableBuilder<UserStatisticsResponse, UserStatisticsResponseBuilder> {

	UserStatisticsResponseBuilder(UserStatisticsResponse start) {
		super(start);
	}

	public UserStatisticsResponseBuilder setNick(String value) {
		return set(1, value);
	}

	public UserStatisticsResponseBuilder setPoints(int value) {
		return set(2, value);
	}

	public UserStatisticsResponseBuilder setTrackCount(int value) {
		return set(3, value);
	}

	public UserStatisticsResponseBuilder setFirstName(String value) {
		return set(4, value);
	}

	public UserStatisticsResponseBuilder setCity(String value) {
		return set(5, value);
	}
}
