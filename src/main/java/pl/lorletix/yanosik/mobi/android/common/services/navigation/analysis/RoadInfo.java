/*
 * Mutable set of three route-following flags, shared by reference with every listener that
 * receives it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

public class RoadInfo {

	private boolean offRoad;

	private boolean turnBack;

	private boolean nearDestination;

	public RoadInfo() {
		reset();
	}

	/**
	 * All flags false means on track, which is the state isOnTrack reports.
	 */
	public void reset() {
		offRoad = false;
		turnBack = false;
		nearDestination = false;
	}

	@Override
	public String toString() {
		return String.format("RoadInfo: offRoad=%s, turnBack=%s, nearDestiantion=%s", offRoad, turnBack,
				nearDestination);
	}

	/**
	 * Czy jedzie normalnie po trasie, bez zjazdów, zawrotek i przyjazdów.
	 */
	public boolean isOnTrack() {
		return !nearDestination && !turnBack && !offRoad;
	}

	public boolean isNearDestination() {
		return nearDestination;
	}

	public void setNearDestination(boolean nearDestination) {
		this.nearDestination = nearDestination;
	}

	public boolean isTurnBack() {
		return turnBack;
	}

	public boolean isOffRoad() {
		return offRoad;
	}

	public void setOffRoad(boolean offRoad) {
		this.offRoad = offRoad;
	}

}
