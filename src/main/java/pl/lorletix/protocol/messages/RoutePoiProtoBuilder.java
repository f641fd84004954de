/*
 * Sets the eleven fields of a RoutePoiProto by the indices its getters read. hasPoiPlace reports
 * true once setPoiPlace has stored field 6. Setters return this builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class RoutePoiProtoBuilder extends TableBuilder<RoutePoiProto, RoutePoiProtoBuilder> {

	RoutePoiProtoBuilder(RoutePoiProto start) {
		super(start);
	}

	public RoutePoiProtoBuilder setPoiId(long value) {
		return set(1, value);
	}

	public RoutePoiProtoBuilder setPoiType(int value) {
		return set(2, value);
	}

	public RoutePoiProtoBuilder setPosition(CoordinatesProto value) {
		return set(3, value);
	}

	public RoutePoiProtoBuilder setName(String value) {
		return set(4, value);
	}

	public RoutePoiProtoBuilder setRating(int value) {
		return set(5, value);
	}

	/**
	 * Writes field 6, the one RoutePoiProto.hasPoiPlace checks.
	 */
	public RoutePoiProtoBuilder setPoiPlace(PoiPlaceProto value) {
		return set(6, value);
	}

	public RoutePoiProtoBuilder setAdvertisedOnTheMap(boolean value) {
		return set(7, value);
	}

	public RoutePoiProtoBuilder setRestaurantDiscount(int value) {
		return set(8, value);
	}

	public RoutePoiProtoBuilder setNearestCheckpointId(int value) {
		return set(9, value);
	}

	public RoutePoiProtoBuilder setAdvertisedOnTheList(boolean value) {
		return set(10, value);
	}

	/**
	 * Field 11, kept apart from setRating's field 5.
	 */
	public RoutePoiProtoBuilder setHasRating(boolean value) {
		return set(11, value);
	}
}
