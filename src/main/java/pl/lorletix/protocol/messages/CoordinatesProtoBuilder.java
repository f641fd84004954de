/*
 * Sets latitude and longitude, fields 1 and 2, on a builder typed for Position, starting from the
 * default that CoordinatesProto passes in.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class CoordinatesProtoBuilder extends TableBuilder<Position, CoordinatesProtoBuilder> {

	CoordinatesProtoBuilder(Position start) {
		super(start);
	}

	public CoordinatesProtoBuilder setLatitude(double value) {
		return set(1, value);
	}

	public CoordinatesProtoBuilder setLongitude(double value) {
		return set(2, value);
	}
}
