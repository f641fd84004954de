/*
 * Chained builder for the point-of-interest record, seeded with its default by newBuilder. Each
 * setter writes with set under the number its getter reads, from setPoiId at 1 to setDistance at
 * 16, and returns the builder type so that calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class PoiProtoBuilder extends TableBuilder<PoiProto, PoiProtoBuilder> {

	PoiProtoBuilder(PoiProto start) {
		super(start);
	}

	public PoiProtoBuilder setPoiId(long value) {
		return set(1, value);
	}

	public PoiProtoBuilder setPoiType(int value) {
		return set(2, value);
	}

	public PoiProtoBuilder setTrafficLightSpeedCamera(boolean value) {
		return set(3, value);
	}

	public PoiProtoBuilder setCoordinates(CoordinatesProto value) {
		return set(4, value);
	}

	public PoiProtoBuilder setSpeedLimit(int value) {
		return set(5, value);
	}

	public PoiProtoBuilder setConfirmed(boolean value) {
		return set(6, value);
	}

	public PoiProtoBuilder setStationary(boolean value) {
		return set(7, value);
	}

	public PoiProtoBuilder setPolygon(ProtoPolygon value) {
		return set(8, value);
	}

	public PoiProtoBuilder setInform(boolean value) {
		return set(9, value);
	}

	/**
	 * Number 11 because poiImageId is the eleventh entry in PoiProto.FIELDS.
	 */
	public PoiProtoBuilder setPoiImageId(long value) {
		return set(11, value);
	}

	public PoiProtoBuilder setNick(String value) {
		return set(12, value);
	}

	public PoiProtoBuilder setRating(int value) {
		return set(13, value);
	}

	public PoiProtoBuilder setLastNotify(long value) {
		return set(14, value);
	}

	/**
	 * Takes a nested ProtoAutoStopUser message, and PoiProto.hasAutoStopUser tests this same field
	 * 15.
	 */
	public PoiProtoBuilder setAutoStopUser(ProtoAutoStopUser value) {
		return set(15, value);
	}

	public PoiProtoBuilder setDistance(int value) {
		return set(16, value);
	}
}
