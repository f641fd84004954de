/*
 * Banner kinds with integer codes; fromCode scans values() in order and returns the first constant
 * whose code matches.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum BannerType {
	
	/**
	 * Baner glowny
	 */
	MAIN_BANNER_ORLEN(0),
	
	/**
	 * Baner na mapie
	 */
	MAP_BANNER_ORLEN(1),

	UNKNOWN(666);

	private final int code;
	
	private BannerType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
	
	public static BannerType fromCode(int code) {
		for(BannerType type : BannerType.values()) {
			if(type.getCode() == code)  {
				return type;
			}
		}
		
		// Unmatched codes, such as 5, give UNKNOWN, never null.
		return UNKNOWN;
	}
}
