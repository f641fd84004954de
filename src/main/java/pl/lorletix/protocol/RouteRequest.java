/*
 * Declares an AppStartupRequest Header, Start and End LocationPoints, toll and ferry flags, a
 * RouteType, the Course and Speed, a SegmentDetailsLength and an OutOfTheRoute flag. The private
 * constructor passes FIELDS to TableMessage, and getDefault always returns the single DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.NavigationRequestProto (without the fields it
 * adds).
 */
public final class RouteRequest extends TableMessage implements RouteRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Start", LocationPoint.class,
			"End", LocationPoint.class,
			"NoToll", Boolean.class,
			"RouteType", Integer.class,
			"Course", Integer.class,
			"Speed", Integer.class,
			"SegmentDetailsLength", Integer.class,
			"OutOfTheRoute", Boolean.class,
			"NoFerryboat", Boolean.class);

	private static final RouteRequest DEFAULT = new RouteRequest();

	private RouteRequest() {
		super(FIELDS);
	}

	public static RouteRequest getDefault() {
		return DEFAULT;
	}
}
