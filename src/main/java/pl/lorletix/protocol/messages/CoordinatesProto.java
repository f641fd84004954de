/*
 * Carries latitude, longitude and elevation as doubles in fields 1 to 3. The default, the parse
 * result and the builder's target are all typed as Position, so callers get Position instances
 * from getDefault and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as ProtoCoordinates and Position; each of those extends the one before, and every
 * instance is a Position, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.LocationPoint.
 */
public class CoordinatesProto extends TableMessage {

	/**
	 * Field order gives latitude the number 1 and longitude the number 2, the numbers the getters
	 * and the builder setters use.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"latitude", Double.class,
			"longitude", Double.class,
			"elevation", Double.class);

	private static final Position DEFAULT = new Position();

	CoordinatesProto() {
		super(FIELDS);
	}

	public static Position getDefault() {
		return DEFAULT;
	}

	public static CoordinatesProtoBuilder newBuilder() {
		return new CoordinatesProtoBuilder(DEFAULT);
	}

	public static Position parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public double getLatitude() {
		return get(1);
	}

	public double getLongitude() {
		return get(2);
	}
}
