/*
 * Combines the AppStartupRequest header with City and Label strings and a nested LocationPoint
 * under Coordinates, four fields in that order.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class CityLabel extends TableMessage implements CityLabelOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"City", String.class,
			"Label", String.class,
			"Coordinates", LocationPoint.class);

	private static final CityLabel DEFAULT = new CityLabel();

	private CityLabel() {
		super(FIELDS);
	}

	public static CityLabel getDefault() {
		return DEFAULT;
	}
}
