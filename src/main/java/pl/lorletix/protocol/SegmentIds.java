/*
 * Request carrying the AppStartupRequest header, an Integer array of segment ids and one
 * LocationPoint named EndPointCoordinate.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class SegmentIds extends TableMessage implements SegmentIdsOrBuilder {

	/**
	 * The order of names here is the field order handed to TableMessage through super.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"SegmentIds", Integer[].class,
			"EndPointCoordinate", LocationPoint.class);

	private static final SegmentIds DEFAULT = new SegmentIds();

	private SegmentIds() {
		super(FIELDS);
	}

	public static SegmentIds getDefault() {
		return DEFAULT;
	}
}
