/*
 * Builds the geocode description, typed as Item, through eleven chained setters. Each passes the
 * entry's 1-based position in GeocodeDescriptionProto's table, so the numbers here and the getter
 * numbers there must change together.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class GeocodeDescriptionProtoBuilder extends TableBuilder<Item, GeocodeDescriptionProtoBuilder> {

	GeocodeDescriptionProtoBuilder(Item start) {
		super(start);
	}

	public GeocodeDescriptionProtoBuilder setCoordinates(CoordinatesProto value) {
		return set(1, value);
	}

	public GeocodeDescriptionProtoBuilder setCityName(String value) {
		return set(2, value);
	}

	public GeocodeDescriptionProtoBuilder setCommunity(String value) {
		return set(3, value);
	}

	public GeocodeDescriptionProtoBuilder setDistrict(String value) {
		return set(4, value);
	}

	public GeocodeDescriptionProtoBuilder setPlaceName(String value) {
		return set(5, value);
	}

	public GeocodeDescriptionProtoBuilder setRegion(String value) {
		return set(6, value);
	}

	public GeocodeDescriptionProtoBuilder setPlaceType(int value) {
		return set(7, value);
	}

	/**
	 * Distance is a double here, matching the Double table entry at position 8.
	 */
	public GeocodeDescriptionProtoBuilder setDistance(double value) {
		return set(8, value);
	}

	public GeocodeDescriptionProtoBuilder setPoiName(String value) {
		return set(9, value);
	}

	public GeocodeDescriptionProtoBuilder setMistakes(int value) {
		return set(10, value);
	}

	/**
	 * Quarter is the last entry, position 11; a new field would take 12 and need an entry appended
	 * to FIELDS.
	 */
	public GeocodeDescriptionProtoBuilder setQuarter(String value) {
		return set(11, value);
	}
}
