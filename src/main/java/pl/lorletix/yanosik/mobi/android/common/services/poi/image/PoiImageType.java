package pl.lorletix.yanosik.mobi.android.common.services.poi.image;

/**
 * Typy dostępnych obrazków
 */
public enum PoiImageType {
	/**
	 * Informatka, obrazek 480x400
	 */
	INFORM_MAIN,
	/**
	 * Informatka, obrazek 480x90
	 */
	INFORM_MAP,
	/**
	 * Miniatura 200x200
	 */
	MINIATURE
}
