/*
 * Statistics reply with five fields numbered in the order FIELDS lists them: nick (1), points (2),
 * trackCount (3), firstName (4) and city (5). DEFAULT seeds newBuilder and parseFrom and is
 * returned by getDefault; a parse failure is thrown as dw.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class UserStatisticsResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"nick", String.class,
			"points", Integer.class,
			"trackCount", Integer.class,
			"firstName", String.class,
			"city", String.class);

	private static final UserStatisticsResponse DEFAULT = new UserStatisticsResponse();

	private UserStatisticsResponse() {
		super(FIELDS);
	}

	public static UserStatisticsResponse getDefault() {
		return DEFAULT;
	}

	public static UserStatisticsResponseBuilder newBuilder() {
		return new UserStatisticsResponseBuilder(DEFAULT);
	}

	public static UserStatisticsResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getNick() {
		return get(1);
	}

	/**
	 * points and trackCount are declared Integer in FIELDS and unboxed to int on return.
	 */
	public int getPoints() {
		return get(2);
	}

	public int getTrackCount() {
		return get(3);
	}

	public String getFirstName() {
		return get(4);
	}

	public String getCity() {
		return get(5);
	}
}
