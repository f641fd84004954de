/*
 * Picks label anchor points along a named element's coordinates. Routes shorter than a minimum
 * length are rejected. Otherwise per-axis percentiles give one median point for short routes or
 * two quartile points for longer ones. Each point is snapped to the nearest route point, except on
 * roundabouts and bridges. PointSampler.sample wraps the points with weight zero.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.NameElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.RoadFilter;

public class MedianSampler extends PointSampler
{
	@Override
	protected float getWeight() {
		return 0.f;
	}
	
	@Override
	protected GeoPoint[] computePoints(NameElement element, RoadFilter filter, int level) {

        double length = 0.0;

        // Roundabouts and bridges skip the length check, so their length stays 0 and they take the
        // single-point branch whenever the secondary threshold is positive.
        if ((element.getRoadType() != RoadType.Roundabout)
                && (element.getRoadType() != RoadType.Bridge)) {

            length = routeLength(element);
            int value = filter.getColor(level);

            // A positive value from getColor(level) acts as a minimum length in metres; zero or
            // negative disables the check.
            if ((value > 0) && (length) < value)
                return null;
        }

        // arrays to store geo coordinates
		List<Double> latitudes = new LinkedList<Double>();
		List<Double> longitudes = new LinkedList<Double>();
		
		// save list for latitue
		// save list for longitude
		for (Object instance : element.getNames())
		{
			for (GeoPoint point : (GeoPoint[]) instance)
			{
				latitudes.add(point.getLatitude());
				longitudes.add(point.getLongitude());
			}
		}
		
		// sort geo coordinates
		Collections.sort(latitudes);
		// Latitudes and longitudes are sorted separately, so a percentile pair is generally not a
		// point on the route; nearestPoint corrects for this.
		Collections.sort(longitudes);
		
		// default values
		GeoPoint[] points = null;
		GeoPoint mediumPoint;
		GeoPoint foundPoint;
		double x, y;

		// for short routes, force point in the middle of the route
		if (length < filter.getSecondaryColor(level)) {
			mediumPoint = null;
			x = percentile(latitudes, .5);
			y = percentile(longitudes, .5);
			points = new GeoPoint[1];
			
			// -1 from percentile means fewer than two coordinates were collected.
			if (x != -1 && y != -1) {
				mediumPoint = new GeoPoint(x, y);

				// for round-about or bridge or if there are only two points
				if (element.getRoadType() == RoadType.Roundabout
						|| element.getRoadType() == RoadType.Bridge
						|| latitudes.size() == 2) {
					points[0] = mediumPoint;
				} else {
					// find nearest segment point and use it instead
					points[0] = nearestPoint(element, mediumPoint);
				}

			} else
				points = null;
		} else {
			// find the quarter and three-quarter points of the route
			points = new GeoPoint[2];
			// Either quartile failing makes the whole result null instead of a half-filled array.
			x = percentile(latitudes, .25);
			y = percentile(longitudes, .25);

			if (x != -1 && y != -1) {
				foundPoint = new GeoPoint(x, y);
				points[0] = nearestPoint(element, foundPoint);
			} else
				return null;

			x = percentile(latitudes, .75);
			y = percentile(longitudes, .75);

			if (x != -1 && y != -1) {
				foundPoint = new GeoPoint(x, y);
				points[1] = nearestPoint(element, foundPoint);
			} else
				return null;
		}

		return points;
	}

	/**
	 * Reads the sorted list at index (int)(size*percent), raised to 1 when 0, and for even sizes
	 * averages it with the previous index. Size 4 at 0.5 averages indexes 1 and 2, size 5 at 0.5
	 * returns index 2, and sizes 0 or 1 return -1.
	 */
	private double percentile(List<Double> distances, double percent)
	{
		double result = -1;
		double left, right;
		int size = distances.size();
		int mid = (int)(size * percent);

		if (mid == 0) mid++;
		
		if (size > 1 && size % 2 == 0) {
			left = distances.get(mid - 1);
			right = distances.get(mid + 0);
			result = (left + right) / 2.0;
		} else if (size > 1) {
			result = distances.get(mid);
		}

		return result;
	}
	
	/**
	 * Returns the given point on roundabouts and bridges, otherwise the route coordinate at the
	 * smallest whole-metre distance, keeping the first on ties; with no coordinates it returns a
	 * freshly constructed GeoPoint.
	 */
	private GeoPoint nearestPoint(NameElement element, GeoPoint point)
	{
		GeoPoint nearest = new GeoPoint();

		if (element.getRoadType() == RoadType.Roundabout
				|| element.getRoadType() == RoadType.Bridge) {
			nearest = point;
		} else {
			double least = Double.MAX_VALUE, tmp;

			for (Object array : element.getNames()) {
				for (GeoPoint pt : (GeoPoint[]) array) {
					tmp = haversineMeters(point, pt);

					if (tmp < least) {
						nearest = pt;
						least = tmp;
					}
				}
			}
		}

		return nearest;
	}

	/**
	 * Computes the central angle in radians by the spherical law of cosines; one degree of arc
	 * comes to about 111189 metres, truncated to an int.
	 */
	private static int haversineMeters(GeoPoint one, GeoPoint two) {
		double lat1 = one.getLatitude() * Math.PI / 180.0;
		double lat2 = two.getLatitude() * Math.PI / 180.0;
		double deltaLng = (one.getLongitude() - two.getLongitude()) * Math.PI / 180.0;

		double raw = Math.acos(Math.sin(lat1) * Math.sin(lat2) +
			Math.cos(lat1) * Math.cos(lat2) * Math.cos(deltaLng));

		// radians to degrees, nautical miles, statute miles, kilometres, metres
		return (int)(raw * 180.0 / Math.PI * 60.0 * 1.1515 * 1.609344 * 1000.0);
	}

	
	/**
	 * Returns the distance between the minimum and maximum corners of the coordinates' bounding
	 * box, not a summed path; 0 when there are no arrays or the first is empty.
	 */
	private double routeLength(NameElement element) {
		double length = 0.0;
		double x, y;

        if (element.getNames().size() > 0 && ((GeoPoint[]) element.getNames().get(0)).length > 0) {
			GeoPoint point = ((GeoPoint[]) element.getNames().get(0))[0];
			GeoPoint left = new GeoPoint(point.getLatitude(), point.getLongitude());
			GeoPoint right = new GeoPoint(point.getLatitude(), point.getLongitude());

			for (Object array : element.getNames()) {
				for (GeoPoint geoPoint : (GeoPoint[]) array) {
					x = geoPoint.getLatitude();
					y = geoPoint.getLongitude();

					if (x < left.getLatitude())
						left.setLatitude(x);
					if (y < left.getLongitude())
						left.setLongitude(y);
					if (x > right.getLatitude())
						right.setLatitude(x);
					if (y > right.getLongitude())
						right.setLongitude(y);
				}
			}

			length = haversineMeters(left, right);
		}

		return length;
	}
	

}
