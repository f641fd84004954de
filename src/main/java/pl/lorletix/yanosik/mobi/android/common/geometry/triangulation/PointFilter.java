/*
 * One pass keeps a point only when its latitude and longitude differ exactly from the last kept
 * point. A last point equal to the first is then removed. Example: A, A, null, B, A gives A, B, A,
 * and then A, B.
 */
package pl.lorletix.yanosik.mobi.android.common.geometry.triangulation;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;

/**
 * Drops null points, repeated neighbouring points and the closing point that repeats the first one.
 */
public class PointFilter {

	public List<GeoPoint> filter(GeoPoint[] points) {
		List<GeoPoint> result = new ArrayList<GeoPoint>();
		if (points == null) {
			return result;
		}
		for (GeoPoint point : points) {
			if (point == null) {
				continue;
			}
			if (result.isEmpty() || !same(result.get(result.size() - 1), point)) {
				result.add(point);
			}
		}
		// The size > 1 guard stops a lone point from being removed as its own closing copy; only
		// one closing point is ever dropped.
		if (result.size() > 1 && same(result.get(0), result.get(result.size() - 1))) {
			result.remove(result.size() - 1);
		}
		return result;
	}

	private static boolean same(GeoPoint a, GeoPoint b) {
		return a.getLatitude() == b.getLatitude() && a.getLongitude() == b.getLongitude();
	}
}
