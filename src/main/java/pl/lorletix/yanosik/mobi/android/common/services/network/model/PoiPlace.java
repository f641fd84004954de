/*
 * Holds the place details of a POI, read once from a PoiPlaceProto: city, street, quarter, region,
 * district, community, label, a place id and a road place type. Each local city name entry in the
 * message becomes a LocalCityName, in message order. The class has no setters, so its fields keep
 * the values copied in the constructor, and toString is its only public method.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.LocalCityNameProto;
import pl.lorletix.protocol.messages.PoiPlaceProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.RoadPlaceType;

public class PoiPlace {
	
	private String cityName;
	private long placeId;
	private RoadPlaceType placeType;
	private String streetName;
	private String quarter;
	private String regionName;
	private String districtName;
	private String communityName;
	private String label;
	private String country;
	/**
	 * Filled in the constructor. It is never null: a message with no entries leaves it empty.
	 */
	private List<LocalCityName> localCityNames;
	
	public PoiPlace(PoiPlaceProto discoveryResponsePNCLPoiPlace){
		this.cityName = discoveryResponsePNCLPoiPlace.getCityName();
		this.placeId = discoveryResponsePNCLPoiPlace.getPlaceId();
		// The raw type code from the message is mapped through RoadPlaceType.fromCode.
		placeType = RoadPlaceType.fromCode(discoveryResponsePNCLPoiPlace.getType());
		this.streetName = discoveryResponsePNCLPoiPlace.getStreetName();
		this.quarter = discoveryResponsePNCLPoiPlace.getQuarter();
		this.regionName = discoveryResponsePNCLPoiPlace.getRegionName();
		this.districtName = discoveryResponsePNCLPoiPlace.getDistrictName();
		this.communityName = discoveryResponsePNCLPoiPlace.getCommunityName();
		this.label = discoveryResponsePNCLPoiPlace.getLabel();
		
		localCityNames = new ArrayList<LocalCityName>();
		// One LocalCityName is created per message entry, so the list order follows the message
		// and duplicates are kept.
		for(LocalCityNameProto c: discoveryResponsePNCLPoiPlace.getLocalCityNameList()){
			localCityNames.add(new LocalCityName(c));
		}
		// TODO country
		
		
		
	}

	@Override
	public String toString() {
		// The list is printed through List.toString under the key localCityName.
		return "PoiPlace [cityName=" + cityName + ", placeId=" + placeId + ", type=" + placeType + ", streetName="
				+ streetName + ", quarter=" + quarter + ", regionName=" + regionName + ", districtName=" + districtName
				+ ", communityName=" + communityName + ", label=" + label + ", country=" + country
				+ ", localCityName=" + localCityNames + "]";
	}

	
}
