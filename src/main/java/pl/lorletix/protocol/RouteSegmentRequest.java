/*
 * Carries an AppStartupRequest Header, a RouteId, StartCheckpoint and Endpoint of type f, the
 * NoToll and NoFerryboat flags, a RouteType and a SegmentDetailsLength. The private constructor
 * passes FIELDS to TableMessage, so DEFAULT is the only instance built here, and getDefault always
 * returns it.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.f;

/**
 * Same wire form as pl.lorletix.protocol.messages.RouteRequestProto.
 */
public final class RouteSegmentRequest extends TableMessage implements RouteSegmentRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"RouteId", Integer.class,
			"StartCheckpoint", f.class,
			"Endpoint", f.class,
			"NoToll", Boolean.class,
			"RouteType", Integer.class,
			"NoFerryboat", Boolean.class,
			"SegmentDetailsLength", Integer.class);

	private static final RouteSegmentRequest DEFAULT = new RouteSegmentRequest();

	private RouteSegmentRequest() {
		super(FIELDS);
	}

	public static RouteSegmentRequest getDefault() {
		return DEFAULT;
	}
}
