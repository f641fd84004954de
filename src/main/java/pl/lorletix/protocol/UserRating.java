/*
 * Declares a four-field rating message: an integer Rating, a Nickname string, a long CreandiId and
 * an IsRegistered flag. Its only public member returns the shared default instance.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.UserRatingResponse.
 */
public final class UserRating extends TableMessage implements UserRatingOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Rating", Integer.class,
			"Nickname", String.class,
			"CreandiId", Long.class,
			"IsRegistered", Boolean.class);

	private static final UserRating DEFAULT = new UserRating();

	private UserRating() {
		super(FIELDS);
	}

	public static UserRating getDefault() {
		return DEFAULT;
	}
}
