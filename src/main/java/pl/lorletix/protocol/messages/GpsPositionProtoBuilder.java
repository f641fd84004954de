/*
 * Builds PositionProto messages; the setters write coordinates, time, speed, course and the
 * BtsInfoProto entry to fields 1 to 5 and return the builder so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class GpsPositionProtoBuilder extends TableBuilder<PositionProto, GpsPositionProtoBuilder> {

	GpsPositionProtoBuilder(PositionProto start) {
		super(start);
	}

	public GpsPositionProtoBuilder setCoordinates(CoordinatesProto value) {
		return set(1, value);
	}

	public GpsPositionProtoBuilder setTime(long value) {
		return set(2, value);
	}

	public GpsPositionProtoBuilder setSpeed(int value) {
		return set(3, value);
	}

	public GpsPositionProtoBuilder setCourse(int value) {
		return set(4, value);
	}

	public GpsPositionProtoBuilder setBtsInfo(BtsInfoProto value) {
		return set(5, value);
	}
}
