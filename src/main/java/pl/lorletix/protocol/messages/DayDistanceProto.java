/*
 * Defines a two-field message holding a long time and an int distance. Its shared default and its
 * parse results are typed as the DayTotal subclass, while the builder factory and the getters live
 * here.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as DayTotal; each of those extends the one before, and every instance is a
 * DayTotal, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.TimeDistance.
 */
public class DayDistanceProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"time", Long.class,
			"distance", Integer.class);

	/**
	 * Creating a DayTotal runs this class's constructor, which reads FIELDS; that works only
	 * because FIELDS is initialized on the line above.
	 */
	private static final DayTotal DEFAULT = new DayTotal();

	DayDistanceProto() {
		super(FIELDS);
	}

	public static DayTotal getDefault() {
		return DEFAULT;
	}

	public static DayDistanceProtoBuilder newBuilder() {
		return new DayDistanceProtoBuilder(DEFAULT);
	}

	public static DayTotal parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getTime() {
		return get(1);
	}

	public int getDistance() {
		return get(2);
	}
}
