/*
 * Element type of SegmentDetails: StartSegmentId and EndSegmentId integers plus an array of
 * LocationPoint coordinates.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoSegmentDetails.
 */
public final class SegmentRoute extends TableMessage implements SegmentRouteOrBuilder {

	/**
	 * Coordinates is the only repeated field; the two ids are single integer values.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"StartSegmentId", Integer.class,
			"EndSegmentId", Integer.class,
			"Coordinates", LocationPoint[].class);

	private static final SegmentRoute DEFAULT = new SegmentRoute();

	private SegmentRoute() {
		super(FIELDS);
	}

	public static SegmentRoute getDefault() {
		return DEFAULT;
	}
}
