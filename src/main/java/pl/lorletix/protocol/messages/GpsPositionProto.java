/*
 * Models a position fix at positions 1 to 5: coordinates, a long time, int speed and course, and a
 * BtsInfoProto entry. The shared default and the parse results are typed as PositionProto, which
 * the builder also targets.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as PositionProto; each of those extends the one before, and every instance is a
 * PositionProto, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.GpsFix.
 */
public class GpsPositionProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"coordinates", CoordinatesProto.class,
			"time", Long.class,
			"speed", Integer.class,
			"course", Integer.class,
			"btsInfo", BtsInfoProto.class);

	/**
	 * Placed after FIELDS because building this default runs the constructor that passes the table
	 * up.
	 */
	private static final PositionProto DEFAULT = new PositionProto();

	GpsPositionProto() {
		super(FIELDS);
	}

	public static PositionProto getDefault() {
		return DEFAULT;
	}

	public static GpsPositionProtoBuilder newBuilder() {
		return new GpsPositionProtoBuilder(DEFAULT);
	}

	public static PositionProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public CoordinatesProto getCoordinates() {
		return get(1);
	}

	/**
	 * The Long time entry is unboxed on return.
	 */
	public long getTime() {
		return get(2);
	}

	public int getSpeed() {
		return get(3);
	}

	public int getCourse() {
		return get(4);
	}

	public BtsInfoProto getBtsInfo() {
		return get(5);
	}
}
