/*
 * Template for label samplers: sample calls the subclass's computePoints and wraps each returned
 * point in a WeightedPoint carrying getWeight(), passing null through as null.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.NameElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.RoadFilter;

public abstract class PointSampler {
	public WeightedPoint[] sample(NameElement element, RoadFilter filter, int level) {
		WeightedPoint[] result = null;
		// A null array means nothing to label; an empty array yields an empty result.
		GeoPoint[] points = computePoints(element, filter, level);
		
		if (points != null) {
			float weight = getWeight();
			result = new WeightedPoint[points.length];
			
			for (int i = 0; i < points.length; ++i) {
				result[i] = new WeightedPoint(points[i], weight);
			}
		}
		
		return result;
	}
	
	protected abstract float getWeight();
	
	protected abstract GeoPoint[] computePoints(NameElement element, RoadFilter filter, int level);
}
