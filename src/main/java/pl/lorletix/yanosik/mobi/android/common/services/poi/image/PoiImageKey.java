package pl.lorletix.yanosik.mobi.android.common.services.poi.image;

/**
 * Klasa definiująca klucz do pobrania obrazka
 */
public class PoiImageKey {

	// rodzaj obrazka, id alertu
	private PoiImageType type;
	private long poiId;

	public PoiImageKey(PoiImageType type, long id) {
		this.type = type;
		this.poiId = id;
	}

	/**
	 * Metoda do porównywania obiektów reprezentujących klucze pobierania obrazków
	 * 
	 * @param key
	 *            klucz do porównania
	 * @return true, jeśli oba klucze mają ten sam typ i id
	 */
	public boolean matches(PoiImageKey key) {
		// Keys are equal when both type and id match. The class has no equals or hashCode, so
		// collections compare keys by identity.
		return key != null && poiId == key.getPoiId() && type == key.getType();
	}

	public PoiImageType getType() {
		return type;
	}

	public long getPoiId() {
		return poiId;
	}

}
