package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

/**
 * Builder for UserRatingResponse with one chaining setter per field: rating 1, nick 2, creandiId 3
 * and registered 4. These are the same numbers the message getters read.
 */
public final class UserRatingResponseBuilder extends TableBuilder<UserRatingResponse, UserRatingResponseBuilder> {

	UserRatingResponseBuilder(UserRatingResponse start) {
		super(start);
	}

	public UserRatingResponseBuilder setRating(int value) {
		return set(1, value);
	}

	public UserRatingResponseBuilder setNick(String value) {
		return set(2, value);
	}

	public UserRatingResponseBuilder setCreandiId(long value) {
		return set(3, value);
	}

	public UserRatingResponseBuilder setRegistered(boolean value) {
		return set(4, value);
	}
}
