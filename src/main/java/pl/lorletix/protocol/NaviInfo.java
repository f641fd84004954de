/*
 * A six-field message: CityName and Label strings with ExitNumber, RoadClass, TurnDegree and
 * NaviInfoType integers.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class NaviInfo extends TableMessage implements NaviInfoOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"CityName", String.class,
			"ExitNumber", Integer.class,
			"Label", String.class,
			"RoadClass", Integer.class,
			"TurnDegree", Integer.class,
			"NaviInfoType", Integer.class);

	/**
	 * The only instance; the private constructor below allows no other.
	 */
	private static final NaviInfo DEFAULT = new NaviInfo();

	private NaviInfo() {
		super(FIELDS);
	}

	public static NaviInfo getDefault() {
		return DEFAULT;
	}
}
