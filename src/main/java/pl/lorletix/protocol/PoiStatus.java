/*
 * Wraps one Integer field, PoiStatus. getDefault always returns the shared DEFAULT built from
 * FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class PoiStatus extends TableMessage implements PoiStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"PoiStatus", Integer.class);

	private static final PoiStatus DEFAULT = new PoiStatus();

	private PoiStatus() {
		super(FIELDS);
	}

	public static PoiStatus getDefault() {
		return DEFAULT;
	}
}
