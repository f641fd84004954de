/*
 * Declares ten fields: a Long PoiId, a Type, two CoordinatesMessage areas, start and end
 * LocationPoints, a SpeedLimit, the Inform and Miniature flags and a Long campaign id. DEFAULT is
 * built from FIELDS by the private constructor, and getDefault always returns it.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class PoiArea extends TableMessage implements PoiAreaOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"PoiId", Long.class,
			"Type", Integer.class,
			"PoiArea", CoordinatesMessage.class,
			"NotifyArea", CoordinatesMessage.class,
			"StartPoint", LocationPoint.class,
			"EndPoint", LocationPoint.class,
			"SpeedLimit", Integer.class,
			"Inform", Boolean.class,
			"Miniature", Boolean.class,
			"AdsCampaignId", Long.class);

	private static final PoiArea DEFAULT = new PoiArea();

	private PoiArea() {
		super(FIELDS);
	}

	public static PoiArea getDefault() {
		return DEFAULT;
	}
}
