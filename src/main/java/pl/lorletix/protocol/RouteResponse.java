/*
 * Holds a RouteId, Checkpoints as an array of f, a NoToll flag, a RouteType, SegmentDetails as
 * SegmentRoute messages, and RoutePois as PoiDetails messages. The private constructor hands
 * FIELDS to TableMessage, and getDefault always returns DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.f;

/**
 * Same wire form as pl.lorletix.protocol.messages.RouteResponseProto.
 */
public final class RouteResponse extends TableMessage implements RouteResponseOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"RouteId", Integer.class,
			"Checkpoints", f[].class,
			"NoToll", Boolean.class,
			"RouteType", Integer.class,
			"SegmentDetails", SegmentRoute[].class,
			"RoutePois", PoiDetails[].class);

	private static final RouteResponse DEFAULT = new RouteResponse();

	private RouteResponse() {
		super(FIELDS);
	}

	public static RouteResponse getDefault() {
		return DEFAULT;
	}
}
