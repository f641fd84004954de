/*
 * Holds the shared state of a point of interest: id, type, speed limit, distance, course and three
 * display flags. Values are read through getters whose names end in 2 and set through plain
 * setters, and toString prints every field.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public abstract class AbstractPoi {

	private long poiId;
	private PoiType poiType;
	private int speedLimit;
	/**
	 * A new point starts with inform and miniature set to true and omit set to false. The other
	 * fields keep Java defaults (0 or null) until a setter runs.
	 */
	private boolean inform = true;
	private boolean miniature = true;
	private boolean omit = false;
	private int distance;
	private int course;


	public long getPoiId2() {
		return poiId;
	}

	public void setPoiId(long poiId) {
		this.poiId = poiId;
	}

	public PoiType getPoiType2() {
		return poiType;
	}

	public void setPoiType(PoiType poiType) {
		this.poiType = poiType;
	}

	public int getSpeedLimit2() {
		return speedLimit;
	}

	public void setSpeedLimit(int speedLimit) {
		this.speedLimit = speedLimit;
	}

	public boolean isInform2() {
		return inform;
	}

	public void setInform(boolean inform) {
		this.inform = inform;
	}

	public boolean isMiniature2() {
		return miniature;
	}

	public void setMiniature(boolean miniature) {
		this.miniature = miniature;
	}

	public int getDistance2() {
		return distance;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getCourse2() {
		return course;
	}
	public void setCourse(int course) {
		this.course = course;
	}

	@Override
	public String toString() {
		return "AbstractPoi [poiId=" + poiId + ", poiType=" + poiType
				+ ", speedLimit=" + speedLimit + ", inform=" + inform
				+ ", miniature=" + miniature + ", omit=" + omit
				+ ", distance=" + distance + ", course=" + course + "]";
	}

	/**
	 * omit is the one flag whose getter has no 2 suffix.
	 */
	public boolean isOmit() {
		return omit;
	}

	public void setOmit(boolean omit) {
		this.omit = omit;
	}
}
