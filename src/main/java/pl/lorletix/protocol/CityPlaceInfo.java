/*
 * Describes a place by city name, a Long PlaceId, an Integer Type and String names for street,
 * quarter, region, district, community, label and country.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.PoiPlaceProto.
 */
public final class CityPlaceInfo extends TableMessage implements CityPlaceInfoOrBuilder {

	/**
	 * The last field, LocalCityName, is typed SchemaInfo[], so it holds a sequence of nested
	 * SchemaInfo messages rather than one string.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"CityName", String.class,
			"PlaceId", Long.class,
			"Type", Integer.class,
			"StreetName", String.class,
			"Quarter", String.class,
			"RegionName", String.class,
			"DistrictName", String.class,
			"CommunityName", String.class,
			"Label", String.class,
			"Country", String.class,
			"LocalCityName", SchemaInfo[].class);

	private static final CityPlaceInfo DEFAULT = new CityPlaceInfo();

	private CityPlaceInfo() {
		super(FIELDS);
	}

	public static CityPlaceInfo getDefault() {
		return DEFAULT;
	}
}
