/*
 * Groups consecutive route points into segments of one type, each flagged NAVI_PATH. A segment
 * closes when the type changes or the last point arrives. The point that closes a segment is also
 * the first point of the next one, so adjacent segments join. For example, types A, A, B, B (last)
 * produce segment A = [p1, p2, p3] and segment B = [p3, p4].
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.RoutePoint;

public class RouteSegmentBuilder {

	private List<Segment> segments;
	private List<GeoPoint> points;
	/**
	 * A value of 0 means no type has been seen yet, so the first point adopts its own type.
	 */
	private int lastType;
	private int currentType;

	public RouteSegmentBuilder() {
		this.segments = new LinkedList<Segment>();
		this.points = new LinkedList<GeoPoint>();
	}

	public void addPoint(RoutePoint segment, boolean last) {
		this.currentType = segment.getType();
		
		if(lastType == 0)
			this.lastType = currentType;

		points.add(new GeoPoint(segment.getPoint()));

		// A closing segment takes the previous type but already contains the current point.
		if (lastType != currentType || last) {
			Segment result = new Segment();
			result.setType(lastType);
			
			result.getFlags().setType(RoadType.NAVI_PATH);
			result.setSegments(toArray(points));

			segments.add(result);

			points.clear();

			// After the final point, this leaves one unused point in the list.
			points.add(new GeoPoint(segment.getPoint()));
		}

		this.lastType = currentType;
	}

	private GeoPoint[] toArray(List<GeoPoint> points) {
		GeoPoint[] result = new GeoPoint[points.size()];
		int index = 0;
		for(GeoPoint point : points) {
			result[index] = point;
			index++;
		}
		return result;
	}

	public List<Segment> getSegments() {
		return segments;
	}

}
