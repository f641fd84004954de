/*
 * Pairs a long Time with an integer Distance; TotalStats uses this type for the elements of its
 * DayTotal array.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.DayDistanceProto.
 */
public final class TimeDistance extends TableMessage implements TimeDistanceOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Time", Long.class,
			"Distance", Integer.class);

	private static final TimeDistance DEFAULT = new TimeDistance();

	private TimeDistance() {
		super(FIELDS);
	}

	public static TimeDistance getDefault() {
		return DEFAULT;
	}
}
