/*
 * Plain data holder for a route segment: its points, weight, id, level and order, each set and
 * read as given with no checks.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;

public class RouteSegment {

	/**
	 * The setter stores the array reference it receives, and the getter returns that same
	 * reference.
	 */
	private GeoPoint[] points;
	private float weight;
	private int segmentId;
	private int level;
	private int order;

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public float getWeight() {
		return weight;
	}

	public GeoPoint[] getPoints() {
		return points;
	}

	public void setPoints(GeoPoint[] points) {
		this.points = points;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getSegmentId() {
		return segmentId;
	}

	public void setSegmentId(int segmentId) {
		this.segmentId = segmentId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
