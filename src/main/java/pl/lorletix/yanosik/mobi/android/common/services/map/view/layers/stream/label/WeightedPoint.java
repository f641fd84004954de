/*
 * Pairs a sampled GeoPoint with the weight its PointSampler assigned; only the point has an
 * accessor.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;

public class WeightedPoint {
	private GeoPoint point;
	private float weight;
	
	public WeightedPoint(GeoPoint point, float weight) {
		this.point = point;
		this.weight = weight;
	}
	
	public GeoPoint getPoint() {
		return this.point;
	}
}
