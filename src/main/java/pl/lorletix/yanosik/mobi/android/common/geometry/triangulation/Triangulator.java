/*
 * Cleans the input with the set PointFilter, or by dropping nulls only. It then turns the outline
 * counter-clockwise and repeatedly cuts off an ear, a convex corner whose triangle holds no other
 * outline point, until three points remain. The filter is optional, and each call builds fresh
 * lists.
 */
package pl.lorletix.yanosik.mobi.android.common.geometry.triangulation;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.volume.ComplexityMode;
import pl.lorletix.yanosik.mobi.android.common.volume.Triangle;

/**
 * Splits a simple polygon (the outline of an area, x = longitude, y = latitude) into triangles by
 * ear clipping. In SIMPLE mode an outline that cannot be clipped further ends the work with the
 * triangles found so far; in COMPLEX mode the rest is closed as a fan from its first point.
 */
public class Triangulator {

	private final ComplexityMode mode;
	private PointFilter filter;

	public Triangulator(ComplexityMode mode) {
		this.mode = mode;
	}

	public void setFilter(PointFilter filter) {
		this.filter = filter;
	}

	public List<Triangle> triangulate(GeoPoint[] points) {
		List<Triangle> result = new ArrayList<Triangle>();
		List<GeoPoint> polygon;
		if (filter != null) {
			polygon = filter.filter(points);
		} else {
			polygon = new ArrayList<GeoPoint>();
			if (points != null) {
				for (GeoPoint point : points) {
					if (point != null) {
						polygon.add(point);
					}
				}
			}
		}
		// Fewer than three points after cleaning form no triangle, so an empty list is returned.
		if (polygon.size() < 3) {
			return result;
		}
		// Ears are convex in the winding of the outline, so clockwise outlines are reversed.
		if (area(polygon) < 0) {
			List<GeoPoint> reversed = new ArrayList<GeoPoint>(polygon.size());
			for (int i = polygon.size() - 1; i >= 0; i--) {
				reversed.add(polygon.get(i));
			}
			polygon = reversed;
		}

		List<GeoPoint> rest = new ArrayList<GeoPoint>(polygon);
		int misses = 0;
		int i = 0;
		// misses counts corners tested since the last cut; once it reaches the current size, every
		// corner has failed and the loop stops instead of spinning.
		while (rest.size() > 3 && misses < rest.size()) {
			int n = rest.size();
			GeoPoint a = rest.get((i + n - 1) % n);
			GeoPoint b = rest.get(i % n);
			GeoPoint c = rest.get((i + 1) % n);
			if (isEar(rest, a, b, c)) {
				result.add(new Triangle(a, b, c));
				rest.remove(i % n);
				misses = 0;
			} else {
				i++;
				misses++;
			}
			// Wraps i back into range after a removal shortened the list; for example, removing
			// index 4 of 5 points leaves i = 4, which becomes 0.
			i = rest.isEmpty() ? 0 : i % rest.size();
		}
		if (rest.size() == 3) {
			result.add(new Triangle(rest.get(0), rest.get(1), rest.get(2)));
		} else if (mode == ComplexityMode.COMPLEX) {
			for (int j = 1; j < rest.size() - 1; j++) {
				result.add(new Triangle(rest.get(0), rest.get(j), rest.get(j + 1)));
			}
		}
		return result;
	}

	private static boolean isEar(List<GeoPoint> polygon, GeoPoint a, GeoPoint b, GeoPoint c) {
		// A cross product <= 0 marks a reflex or straight corner in the counter-clockwise outline,
		// which cannot be an ear.
		if (cross(a, b, c) <= 0) {
			return false;
		}
		for (GeoPoint p : polygon) {
			// Compares identity, not coordinates, so a separate point object at a corner's
			// position still falls inside the >= 0 test and blocks the ear.
			if (p == a || p == b || p == c) {
				continue;
			}
			if (cross(a, b, p) >= 0 && cross(b, c, p) >= 0 && cross(c, a, p) >= 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Twice the signed area of a, b, c, positive when c lies left of a to b; for example, a (0,0),
	 * b (1,0), c (0,1) gives 1.
	 */
	private static double cross(GeoPoint a, GeoPoint b, GeoPoint c) {
		return (b.getLongitude() - a.getLongitude()) * (c.getLatitude() - a.getLatitude())
				- (b.getLatitude() - a.getLatitude()) * (c.getLongitude() - a.getLongitude());
	}

	private static double area(List<GeoPoint> polygon) {
		double sum = 0;
		for (int i = 0, n = polygon.size(); i < n; i++) {
			GeoPoint p = polygon.get(i);
			GeoPoint q = polygon.get((i + 1) % n);
			sum += p.getLongitude() * q.getLatitude() - q.getLongitude() * p.getLatitude();
		}
		return sum / 2;
	}
}
