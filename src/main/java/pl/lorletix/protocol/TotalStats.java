/*
 * Distance totals: integer Total and CurrentDayTotal plus a DayTotal array whose TimeDistance
 * elements decode through TimeDistance's FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.DistanceStatistics.
 */
public final class TotalStats extends TableMessage implements TotalStatsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Total", Integer.class,
			"CurrentDayTotal", Integer.class,
			"DayTotal", TimeDistance[].class);

	private static final TotalStats DEFAULT = new TotalStats();

	private TotalStats() {
		super(FIELDS);
	}

	public static TotalStats getDefault() {
		return DEFAULT;
	}
}
