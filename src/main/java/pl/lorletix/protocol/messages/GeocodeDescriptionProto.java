/*
 * Describes a geocoded place in eleven entries: coordinates, several administrative name strings,
 * a place type, a distance, a POI name, a mistakes count and a quarter. The shared default and the
 * parse results are typed as the Item subclass, so callers receive Item, while the getters defined
 * here read by table position.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as ProtoGeocodeDescription and Item; each of those extends the one before, and
 * every instance is a Item, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.PoiSearchResult.
 */
public class GeocodeDescriptionProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"coordinates", CoordinatesProto.class,
			"cityName", String.class,
			"community", String.class,
			"district", String.class,
			"placeName", String.class,
			"region", String.class,
			"placeType", Integer.class,
			"distance", Double.class,
			"poiName", String.class,
			"mistakes", Integer.class,
			"quarter", String.class);

	/**
	 * Declared after FIELDS so the table exists when the default is constructed.
	 */
	private static final Item DEFAULT = new Item();

	GeocodeDescriptionProto() {
		super(FIELDS);
	}

	public static Item getDefault() {
		return DEFAULT;
	}

	public static GeocodeDescriptionProtoBuilder newBuilder() {
		return new GeocodeDescriptionProtoBuilder(DEFAULT);
	}

	public static Item parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public CoordinatesProto getCoordinates() {
		return get(1);
	}

	public String getCityName() {
		return get(2);
	}

	public String getCommunity() {
		return get(3);
	}

	public String getDistrict() {
		return get(4);
	}

	public String getPlaceName() {
		return get(5);
	}

	public String getRegion() {
		return get(6);
	}

	public int getPlaceType() {
		return get(7);
	}

	/**
	 * The only presence check in this message, for position 7; the other getters offer no way to
	 * ask whether their entry was set.
	 */
	public boolean hasPlaceType() {
		return has(7);
	}

	public double getDistance() {
		return get(8);
	}

	public String getPoiName() {
		return get(9);
	}

	public int getMistakes() {
		return get(10);
	}

	public String getQuarter() {
		return get(11);
	}
}
