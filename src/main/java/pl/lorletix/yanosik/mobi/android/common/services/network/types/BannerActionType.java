package pl.lorletix.yanosik.mobi.android.common.services.network.types;

public enum BannerActionType {
	
	/**
	 * Klikniecie w glowny baner
	 */
	CLICK_MAIN_BANNER(1),
	
	/**
	 * Klikniecie w marker/baner na mapie
	 */
	CLICK_MAP_BANNER(2),

    /**
     * Klikniecie wyslij polecenie sms
     */
    SEND_RECOMMENDATION_SMS(3),

	/**
	 * Klikniecie w reklamowy POI
	 */
	CLICK_ADVERTISING_POI(4),
	
	/**
	 * UNKNOWN takes 69, leaving a gap after 4. The code only flows outward through getCode, since
	 * no lookup maps it back.
	 */
	UNKNOWN(69);
	
	private final int code;
	
	private BannerActionType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
	
}
