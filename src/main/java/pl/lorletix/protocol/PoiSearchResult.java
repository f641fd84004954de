/*
 * Holds a LocationPoint, the city, community, district, place and region names, a Type, a Double
 * Distance, a PoiName, a Mistakes count and a Quarter. The private constructor passes FIELDS to
 * TableMessage, so DEFAULT is the only instance built here, and getDefault always returns it.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.GeocodeDescriptionProto.
 */
public final class PoiSearchResult extends TableMessage implements PoiSearchResultOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Coordinates", LocationPoint.class,
			"CityName", String.class,
			"Community", String.class,
			"District", String.class,
			"PlaceName", String.class,
			"Region", String.class,
			"Type", Integer.class,
			"Distance", Double.class,
			"PoiName", String.class,
			"Mistakes", Integer.class,
			"Quarter", String.class);

	private static final PoiSearchResult DEFAULT = new PoiSearchResult();

	private PoiSearchResult() {
		super(FIELDS);
	}

	public static PoiSearchResult getDefault() {
		return DEFAULT;
	}
}
