/*
 * Declares fifteen fields, from a Long PoiId and Type through flags, a LocationPoint, a
 * CoordinatesMessage polygon and a nick, to an AutostopUser of type UserProfile. PoisList uses it
 * as the element type of its Pois array. The private constructor hands FIELDS to TableMessage, and
 * getDefault always returns DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.PoiProto (without the fields it adds).
 */
public final class PoiInfo extends TableMessage implements PoiInfoOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"PoiId", Long.class,
			"Type", Integer.class,
			"TrafficLightSpeedCamera", Boolean.class,
			"Coordinates", LocationPoint.class,
			"SpeedLimit", Integer.class,
			"Confirmed", Boolean.class,
			"Stationary", Boolean.class,
			"Polygon", CoordinatesMessage.class,
			"InformEnabled", Boolean.class,
			"MiniatureEnabled", Boolean.class,
			"PoiImageId", Long.class,
			"Nick", String.class,
			"Rating", Integer.class,
			"Lastnotify", Long.class,
			"AutostopUser", UserProfile.class);

	private static final PoiInfo DEFAULT = new PoiInfo();

	private PoiInfo() {
		super(FIELDS);
	}

	public static PoiInfo getDefault() {
		return DEFAULT;
	}
}
