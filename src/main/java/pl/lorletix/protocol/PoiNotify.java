/*
 * Declares five fields: a Long PoiId, a Type, a Stationary flag and two GpsFix positions,
 * FirstNotifyGpsposition and NotifyGpsposition. DEFAULT, built from FIELDS by the private
 * constructor, is what getDefault always returns.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.PoiNotifyProto (without the fields it adds).
 */
public final class PoiNotify extends TableMessage implements PoiNotifyOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"PoiId", Long.class,
			"Type", Integer.class,
			"Stationary", Boolean.class,
			"FirstNotifyGpsposition", GpsFix.class,
			"NotifyGpsposition", GpsFix.class);

	private static final PoiNotify DEFAULT = new PoiNotify();

	private PoiNotify() {
		super(FIELDS);
	}

	public static PoiNotify getDefault() {
		return DEFAULT;
	}
}
