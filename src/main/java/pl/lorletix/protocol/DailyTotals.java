/*
 * Combines the AppStartupRequest header with three Integer totals, Total, Total10 and Total30, and
 * two nested TimeDistance values for CurrentDay and LastDay.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.PushDistanceStatisticsProto.
 */
public final class DailyTotals extends TableMessage implements DailyTotalsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"Total", Integer.class,
			"Total10", Integer.class,
			"Total30", Integer.class,
			"CurrentDay", TimeDistance.class,
			"LastDay", TimeDistance.class);

	private static final DailyTotals DEFAULT = new DailyTotals();

	private DailyTotals() {
		super(FIELDS);
	}

	public static DailyTotals getDefault() {
		return DEFAULT;
	}
}
