/*
 * Road place kinds with codes 0 to 6, plus UNKNOWN at -1; fromCode looks a code up by a linear
 * scan.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum RoadPlaceType {


	PLACE_CITY(0),
	PLACE_TOWN(1),
	PLACE_VILLAGE(2),
	STREET_CITY(3),
	STREET_TOWN(4),
	STREET_VILLAGE(5),
    /**
     * Typ dla POI
     */
    POI(6),
	UNKNOWN(-1);
	
	private final int code;
	
	private RoadPlaceType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	public static RoadPlaceType fromCode(int code) {
		for(RoadPlaceType type : RoadPlaceType.values()) {
			if(type.getCode() == code)  {
				return type;
			}
		}
		
		// Unmatched codes such as 7 return UNKNOWN, and fromCode(-1) also matches it.
		return UNKNOWN;
	}
}
