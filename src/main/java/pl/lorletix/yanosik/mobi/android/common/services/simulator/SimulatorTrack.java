/*
 * Plain holder for one entry of the server's track list. The parser fills it, and the list adapter
 * and item click handler display it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

public class SimulatorTrack {

	private String id;
	private String name;
	/**
	 * Kilometres; it is displayed with a " km" suffix.
	 */
	private float distance;
	/**
	 * Seconds since the epoch; the click handler multiplies it by 1000 before formatting.
	 */
	private int dateAdded;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public float getDistance() {
		return distance;
	}

	public int getDateAdded() {
		return dateAdded;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setDateAdded(int dateAdded) {
		this.dateAdded = dateAdded;
	}

	@Override
	public String toString() {
		return "SimulatorTrack [id=" + id + ", name=" + name + ", distance="
				+ distance + ", dateAdded=" + dateAdded + "]";
	}

}
