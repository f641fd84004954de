/*
 * Route preferences keyed by integer codes 1 to 3, decoded by a linear scan in fromCode.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum RouteType {

	/**
	 * Fastest route
	 */
	QUICKEST(1),
	
	/**
	 * Recommended route
	 */
	RECOMMENDED(2),
	
	/**
	 * Main roads route
	 */
	MAINROADS(3),

	UNKNOWN(69);
	
	private final int code;
	
	private RouteType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
	public static RouteType fromCode(int code) {
		for(RouteType type : RouteType.values()) {
			if(type.getCode() == code)  {
				return type;
			}
		}
		
		// Any other code, such as 0, returns UNKNOWN, and 69 matches UNKNOWN directly.
		return UNKNOWN;
	}
}
