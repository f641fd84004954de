/*
 * Sets the ten fields of a SectionPoiProto by the indices its getters read. Every setter returns
 * this builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class SectionPoiProtoBuilder extends TableBuilder<SectionPoiProto, SectionPoiProtoBuilder> {

	SectionPoiProtoBuilder(SectionPoiProto start) {
		super(start);
	}

	public SectionPoiProtoBuilder setPoiId(long value) {
		return set(1, value);
	}

	public SectionPoiProtoBuilder setPoiType(int value) {
		return set(2, value);
	}

	public SectionPoiProtoBuilder setInform(boolean value) {
		return set(3, value);
	}

	public SectionPoiProtoBuilder setSpeedLimit(int value) {
		return set(4, value);
	}

	public SectionPoiProtoBuilder setDistance(int value) {
		return set(5, value);
	}

	/**
	 * Start and end each have their own polygon field (6 and 7) and coordinate field (8 and 9).
	 */
	public SectionPoiProtoBuilder setStartPolygon(ProtoPolygon value) {
		return set(6, value);
	}

	public SectionPoiProtoBuilder setEndPolygon(ProtoPolygon value) {
		return set(7, value);
	}

	public SectionPoiProtoBuilder setStartCoordinates(CoordinatesProto value) {
		return set(8, value);
	}

	public SectionPoiProtoBuilder setEndCoordinates(CoordinatesProto value) {
		return set(9, value);
	}

	public SectionPoiProtoBuilder setSectionId(long value) {
		return set(10, value);
	}
}
