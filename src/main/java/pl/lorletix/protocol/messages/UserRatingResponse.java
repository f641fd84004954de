/*
 * Rating reply of four fields numbered in the order FIELDS lists them: rating (1), nick (2),
 * creandiId (3) and registered (4). The shared DEFAULT seeds newBuilder and parseFrom and is what
 * getDefault returns.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.UserRating.
 */
public final class UserRatingResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"rating", Integer.class,
			"nick", String.class,
			"creandiId", Long.class,
			"registered", Boolean.class);

	private static final UserRatingResponse DEFAULT = new UserRatingResponse();

	private UserRatingResponse() {
		super(FIELDS);
	}

	public static UserRatingResponse getDefault() {
		return DEFAULT;
	}

	public static UserRatingResponseBuilder newBuilder() {
		return new UserRatingResponseBuilder(DEFAULT);
	}

	public static UserRatingResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getRating() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	/**
	 * Field 3 is declared Long in FIELDS, so the value from get is unboxed to long here.
	 */
	public long getCreandiId() {
		return get(3);
	}

	public boolean isRegistered() {
		return get(4);
	}
}
