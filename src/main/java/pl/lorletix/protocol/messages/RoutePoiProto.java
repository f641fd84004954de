/*
 * A point of interest on a route: id, type, coordinates, name, rating, place, two advertising
 * flags, restaurant discount, nearest checkpoint id and a hasRating flag, in fields 1 to 11. The
 * shared DEFAULT backs getDefault, newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.PoiDetails, plus hasRating.
 */
public final class RoutePoiProto extends TableMessage {

	/**
	 * Order fixes the indices 1 to 11. hasRating is last at 11, so adding an entry anywhere before
	 * it shifts its index.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"poiId", Long.class,
			"poiType", Integer.class,
			"position", CoordinatesProto.class,
			"name", String.class,
			"rating", Integer.class,
			"poiPlace", PoiPlaceProto.class,
			"advertisedOnTheMap", Boolean.class,
			"restaurantDiscount", Integer.class,
			"nearestCheckpointId", Integer.class,
			"advertisedOnTheList", Boolean.class,
			"hasRating", Boolean.class);

	/**
	 * After FIELDS, which the constructor needs already set.
	 */
	private static final RoutePoiProto DEFAULT = new RoutePoiProto();

	private RoutePoiProto() {
		super(FIELDS);
	}

	public static RoutePoiProto getDefault() {
		return DEFAULT;
	}

	public static RoutePoiProtoBuilder newBuilder() {
		return new RoutePoiProtoBuilder(DEFAULT);
	}

	public static RoutePoiProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public long getPoiId() {
		return get(1);
	}

	public int getPoiType() {
		return get(2);
	}

	public CoordinatesProto getPosition() {
		return get(3);
	}

	public String getName() {
		return get(4);
	}

	public int getRating() {
		return get(5);
	}

	public PoiPlaceProto getPoiPlace() {
		return get(6);
	}

	/**
	 * The only presence check in this class. It reports whether field 6 has been set, so callers
	 * can test it before relying on getPoiPlace.
	 */
	public boolean hasPoiPlace() {
		return has(6);
	}

	public boolean getAdvertisedOnTheMap() {
		return get(7);
	}

	public int getRestaurantDiscount() {
		return get(8);
	}

	public int getNearestCheckpointId() {
		return get(9);
	}

	public boolean getAdvertisedOnTheList() {
		return get(10);
	}

	/**
	 * Reads field 11, which is separate from the rating value in field 5.
	 */
	public boolean getHasRating() {
		return get(11);
	}
}
