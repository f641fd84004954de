/*
 * Declares a LocationPoint, a Long Time, an Integer Distance, a CheckpointId, a City, TrafficInfo,
 * a NaviInfo message, TurnLanes as an Integer array and a road class. getDefault always returns
 * the DEFAULT built from FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class RouteSegment extends TableMessage implements RouteSegmentOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Coordinates", LocationPoint.class,
			"Time", Long.class,
			"Distance", Integer.class,
			"CheckpointId", Long.class,
			"City", String.class,
			"TrafficInfo", Integer.class,
			"NaviInfo", NaviInfo.class,
			"TurnLanes", Integer[].class,
			"HighestAdjacentSegmentRoadclass", Integer.class);

	private static final RouteSegment DEFAULT = new RouteSegment();

	private RouteSegment() {
		super(FIELDS);
	}

	public static RouteSegment getDefault() {
		return DEFAULT;
	}
}
