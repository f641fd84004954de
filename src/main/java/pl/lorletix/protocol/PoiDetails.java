/*
 * Declares ten fields: a Long Id, PoiType, a LocationPoint Position, Name, Rating, a CityPlaceInfo
 * place, two advertising flags, a discount and a checkpoint id. RouteResponse uses it as the
 * element type of its RoutePois array. The private constructor passes FIELDS to TableMessage, and
 * getDefault always returns DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.RoutePoiProto (without the fields it adds).
 */
public final class PoiDetails extends TableMessage implements PoiDetailsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Id", Long.class,
			"PoiType", Integer.class,
			"Position", LocationPoint.class,
			"Name", String.class,
			"Rating", Integer.class,
			"PoiPlace", CityPlaceInfo.class,
			"AdvertisedOnTheMap", Boolean.class,
			"RestaurantDiscount", Integer.class,
			"NearestCheckpointId", Integer.class,
			"AdvertisedOnTheList", Boolean.class);

	private static final PoiDetails DEFAULT = new PoiDetails();

	private PoiDetails() {
		super(FIELDS);
	}

	public static PoiDetails getDefault() {
		return DEFAULT;
	}
}
