/*
 * Pairs a Long PoiId with an Integer AddPoiASStatus. The private constructor leaves DEFAULT,
 * returned by getDefault, as the only instance made here.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class PoiStatusAdd extends TableMessage implements PoiStatusAddOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"PoiId", Long.class,
			"AddPoiASStatus", Integer.class);

	private static final PoiStatusAdd DEFAULT = new PoiStatusAdd();

	private PoiStatusAdd() {
		super(FIELDS);
	}

	public static PoiStatusAdd getDefault() {
		return DEFAULT;
	}
}
