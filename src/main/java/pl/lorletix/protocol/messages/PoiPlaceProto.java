/*
 * Place description message with ten scalar entries, mostly strings naming the city, street and
 * areas, plus a long place id and an int type, followed by a repeated list of LocalCityNameProto
 * at field 11. Each getter reads its entry by 1-based position in FIELDS, and parseFrom and
 * newBuilder both start from the single DEFAULT.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.CityPlaceInfo.
 */
public final class PoiPlaceProto extends TableMessage {

	/**
	 * localCityName is the eleventh entry and is declared with an array type, so its getter reads
	 * get(11) and returns a List.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"cityName", String.class,
			"placeId", Long.class,
			"type", Integer.class,
			"streetName", String.class,
			"quarter", String.class,
			"regionName", String.class,
			"districtName", String.class,
			"communityName", String.class,
			"label", String.class,
			"country", String.class,
			"localCityName", LocalCityNameProto[].class);

	private static final PoiPlaceProto DEFAULT = new PoiPlaceProto();

	private PoiPlaceProto() {
		super(FIELDS);
	}

	public static PoiPlaceProto getDefault() {
		return DEFAULT;
	}

	public static PoiPlaceProtoBuilder newBuilder() {
		return new PoiPlaceProtoBuilder(DEFAULT);
	}

	public static PoiPlaceProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getCityName() {
		return get(1);
	}

	public long getPlaceId() {
		return get(2);
	}

	public int getType() {
		return get(3);
	}

	public String getStreetName() {
		return get(4);
	}

	public String getQuarter() {
		return get(5);
	}

	public String getRegionName() {
		return get(6);
	}

	public String getDistrictName() {
		return get(7);
	}

	public String getCommunityName() {
		return get(8);
	}

	public String getLabel() {
		return get(9);
	}

	public List<LocalCityNameProto> getLocalCityNameList() {
		return get(11);
	}
}
