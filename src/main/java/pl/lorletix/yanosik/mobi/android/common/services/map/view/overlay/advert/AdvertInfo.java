/*
 * Holds one POI's advert: its id, the insert and expire values stored by AdvertDbHelper, and the
 * raw info text, which starts as an empty string rather than null so callers can compare it
 * without a null check.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.overlay.advert;

/**
 * Klasa zawierajaca dane reklamowe dla POI
 */
public class AdvertInfo {
	private int poiId;
	private int insertTime;
	private int expireTime;
	private String info = "";

	@Override
	public String toString() {
		// Only the id and expiry are printed; the info text is left out.
		return String.format("PoiAdvertInfo: poiId=%s, expire=%s", poiId,
				expireTime);
	}

	public int getPoiId() {
		return poiId;
	}

	public void setPoiId(int poiId) {
		this.poiId = poiId;
	}

	public int getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(int insertTime) {
		this.insertTime = insertTime;
	}

	public int getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(int expireTime) {
		this.expireTime = expireTime;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
