/*
 * Chained builder for the place message, seeded with its default by newBuilder. The scalar setters
 * write fields 1 through 9 with set, matching the getters' numbers, and addLocalCityName appends
 * to repeated field 11.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class PoiPlaceProtoBuilder extends TableBuilder<PoiPlaceProto, PoiPlaceProtoBuilder> {

	PoiPlaceProtoBuilder(PoiPlaceProto start) {
		super(start);
	}

	public PoiPlaceProtoBuilder setCityName(String value) {
		return set(1, value);
	}

	public PoiPlaceProtoBuilder setPlaceId(long value) {
		return set(2, value);
	}

	public PoiPlaceProtoBuilder setType(int value) {
		return set(3, value);
	}

	public PoiPlaceProtoBuilder setStreetName(String value) {
		return set(4, value);
	}

	public PoiPlaceProtoBuilder setQuarter(String value) {
		return set(5, value);
	}

	public PoiPlaceProtoBuilder setRegionName(String value) {
		return set(6, value);
	}

	public PoiPlaceProtoBuilder setDistrictName(String value) {
		return set(7, value);
	}

	public PoiPlaceProtoBuilder setCommunityName(String value) {
		return set(8, value);
	}

	public PoiPlaceProtoBuilder setLabel(String value) {
		return set(9, value);
	}

	/**
	 * Each call adds one entry to field 11 through add, the method these builders use for
	 * array-typed entries.
	 */
	public PoiPlaceProtoBuilder addLocalCityName(LocalCityNameProto value) {
		return add(11, value);
	}
}
