/*
 * Describes one geocoded place: coordinates, administrative names, a place kind with its drawable
 * resources, and distance and bearing from a position. Instances come from a received
 * GeocodeDescriptionProto or from the int constructor, can be saved to and restored from an
 * Android Bundle, and are re-encoded for sending. Drawable ids change only through setPlaceType,
 * so any path that assigns placeType directly leaves them as they were.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import android.location.Location;
import android.os.Bundle;

import com.google.b.dz;

import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.GeocodeDescriptionProto;
import pl.lorletix.protocol.messages.GeocodeDescriptionProtoBuilder;
import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;

/**
 * Klasa opisująca lokalizację. Obiekty tej klasy zawierają pełny opis geolokalizacji składający się z
 * nazwy miejscowości, obszarów geograficznych do których należy ta miejscowość a także współrzędnych geograficznych
 * określających położenie geograficzne punktu opisywanego przez ten obiekt
 */
public class GeocodeDescription extends RequestMessage {

	private String name = "";
	private Coordinates coordinates;
	private String cityName;
	private String community;
	private String district;
	private String placeName;
	private String region;
	private String quarter;
	private String poiName;
	/**
	 * The initial CITY kind is only a default; it sets no label, labelDark or icon, since
	 * setPlaceType is not run for it.
	 */
	private PlaceKind placeType = PlaceKind.CITY;
	/**
	 * Set only by the int constructor and restoreFromBundle; it travels through the Bundle and
	 * toString but not the proto.
	 */
	private int extraState;

	/**
	 * Fills the text fields with fixed non-empty strings and sets the kind to USER_PLACE by direct
	 * assignment, so the drawable ids stay 0 until setPlaceType is called.
	 */
	public GeocodeDescription(int state) {
		extraState = state;
		coordinates = new Coordinates();
		cityName = "1";
		community = "2";
		district = "3";
		placeName = "4";
		region = "5";
		quarter = "6";
		poiName = "7";
		name = "";
		placeType = PlaceKind.USER_PLACE;
	}
	
	/**
	 * Missing text fields become empty strings, name keeps its "" default and extraState stays 0.
	 */
	public GeocodeDescription(GeocodeDescriptionProto g) {
		coordinates = new Coordinates(g.getCoordinates());
		cityName = nullToEmpty(g.getCityName());
		community = nullToEmpty(g.getCommunity());
		district = nullToEmpty(g.getDistrict());
		placeName = nullToEmpty(g.getPlaceName());
		region = nullToEmpty(g.getRegion());
		quarter = nullToEmpty(g.getQuarter());
		mistakes = g.getMistakes();
		// Without a place type in the message the kind stays CITY from the field default and the
		// drawable ids stay 0.
		if (g.hasPlaceType()) {
			setPlaceType(PlaceKind.fromCode(g.getPlaceType()));
		}
		poiName = nullToEmpty(g.getPoiName());
		distance = g.getDistance();
	}

	public GeocodeDescription() {
		this(0);
	}

	/**
	 * Writes each persisted field under the fixed keys that restoreFromBundle reads back;
	 * distance, course, color and the drawable ids are not saved, and a null bundle is ignored.
	 */
	public void saveToBundle(Bundle bundle) {
		if (bundle != null) {
			bundle.putString("name", name);
			// Coordinates are written only when present, and restoreFromBundle rebuilds them only
			// when both keys exist.
			if (coordinates != null) {
				bundle.putDouble("coord_lat", coordinates.getLatitude());
				bundle.putDouble("coord_lon", coordinates.getLongitude());
			}
			bundle.putString("city", cityName);
			bundle.putString("community", community);
			bundle.putString("district", district);
			bundle.putString("place_name", placeName);
			bundle.putString("region", region);
			bundle.putString("quarter", quarter);
			bundle.putString("poi_name", poiName);
			if (placeType != null)
				bundle.putString("place_type", placeType.toString());
			bundle.putInt("mistakes", mistakes);
			bundle.putInt("xstate", extraState);
		}
	}

	/**
	 * Keys missing from the bundle give null strings and 0 ints, so poiName can end up null;
	 * getPoiName hides that.
	 */
	public void restoreFromBundle(Bundle bundle) {
		if (bundle != null) {
			name = bundle.getString("name");
			if (bundle.containsKey("coord_lat") && bundle.containsKey("coord_lon")) {
				coordinates = new Coordinates(bundle.getDouble("coord_lat"), bundle.getDouble("coord_lon"));
			}
			cityName = bundle.getString("city");
			community = bundle.getString("community");
			district = bundle.getString("district");
			placeName = bundle.getString("place_name");
			region = bundle.getString("region");
			quarter = bundle.getString("quarter");
			poiName = bundle.getString("poi_name");
			if (bundle.containsKey("place_type")) {
				// Assigns the kind directly, so label, labelDark and icon are not recomputed; the
				// saved text must be a name that PlaceKind.valueOf accepts.
				placeType = PlaceKind.valueOf(bundle.getString("place_type"));
			}
			mistakes = bundle.getInt("mistakes");
			extraState = bundle.getInt("xstate");
		}
	}

	private static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Picks the three drawable ids for a kind, with USER_PLACE and POI sharing one set; any other
	 * kind, or null, is stored but keeps the previous ids.
	 */
	public void setPlaceType(PlaceKind placeType) {
		this.placeType = placeType;
		if (placeType == PlaceKind.CITY) {
			this.label = R.drawable.geocode_city;
			this.labelDark = R.drawable.geocode_city_dark;
			this.icon = R.drawable.ic_geocode_city;
		} else if (placeType == PlaceKind.TOWN) {
			this.label = R.drawable.geocode_town;
			this.labelDark = R.drawable.geocode_town_dark;
			this.icon = R.drawable.ic_geocode_town;
		} else if (placeType == PlaceKind.VILLAGE) {
			this.label = R.drawable.geocode_village;
			this.labelDark = R.drawable.geocode_village_dark;
			this.icon = R.drawable.ic_geocode_village;
		} else if (placeType == PlaceKind.USER_PLACE) {
			this.label = R.drawable.geocode_myplaces;
			this.labelDark = R.drawable.geocode_myplaces_dark;
			this.icon = R.drawable.ic_geocode_poi;
		} else if (placeType == PlaceKind.POI) {
			this.label = R.drawable.geocode_myplaces;
			this.labelDark = R.drawable.geocode_myplaces_dark;
			this.icon = R.drawable.ic_geocode_poi;
		}
	}

	public PlaceKind getPlaceType() {
		return placeType;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getQuarter() {
		return quarter;
	}

	/**
	 * Filled from the proto or by updateFromLocation; not saved to the Bundle.
	 */
	private double distance;

	public double getDistance() {
		return distance;
	}

	// Identyfikatory zasobów graficznych ustawiane według rodzaju miejsca
	private int label;
	// Wariant pod ciemne tło
	private int labelDark;
	/**
	 * Set together with label by setPlaceType.
	 */
	private int icon;
	private int color;

	public int getLabel() {
		return label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns "" rather than null, which matters after a restore where the key was missing.
	 */
	public String getPoiName() {
		return nullToEmpty(poiName);
	}

	public void setPoiName(String poiName) {
		this.poiName = poiName;
	}

	public int getLabelDark() {
		return labelDark;
	}

	public int getIcon() {
		return icon;
	}

	/**
	 * Only updateFromLocation sets this; otherwise it is 0.
	 */
	private int course;

	public int getCourse() {
		return course;
	}

	/**
	 * Recomputes distance and course from the given position to this place's coordinates through
	 * GeoUtils; a null location leaves both unchanged.
	 */
	public void updateFromLocation(Location location) {
		if (location != null) {
			this.distance = GeoUtils.distanceMetersTo(location, coordinates);
			this.course = GeoUtils.bearingTo(location, coordinates);
		}
	}

	public int getExtraState() {
		return extraState;
	}

	public int getMistakes() {
		return mistakes;
	}

	/**
	 * Comes from the proto or the Bundle and is never sent back.
	 */
	private int mistakes;

	@Override
	public dz createProtobufObject() {
		// Only coordinates, city, community, district, place name, region and the kind code are
		// sent, each text field only when non-null; coordinates are used without a check, so they
		// must be set.
		GeocodeDescriptionProtoBuilder builder = GeocodeDescriptionProto.newBuilder();
		builder.setCoordinates((CoordinatesProto) coordinates.createProtobufObject());
		if (cityName != null) {
			builder.setCityName(cityName);
		}
		if (community != null) {
			builder.setCommunity(community);
		}
		if (district != null) {
			builder.setDistrict(district);
		}
		if (placeName != null) {
			builder.setPlaceName(placeName);
		}
		if (region != null) {
			builder.setRegion(region);
		}
		if (placeType != null) {
			builder.setPlaceType(placeType.getCode());
		}
		return builder.build();
	}

	@Override
	public String toString() {
		return "GeocodeDescription [name=" + name + ", coordinates=" + coordinates + ", cityName=" + cityName + ", community=" + community + ", district=" + district + ", placeName="
				+ placeName + ", region=" + region + ", poiName=" + poiName + ", placeType=" + placeType + ", mistakes=" + mistakes + ", distance=" + distance + ", course=" + course
				+ ", icon=" + label + ", iconDark=" + labelDark + ", color=" + color + ", extraState=" + extraState + "]";
	}

}
