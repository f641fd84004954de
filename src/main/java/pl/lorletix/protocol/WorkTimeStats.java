/*
 * Declares a message of six long work-time counters, one for each view or navigation state named
 * in FIELDS, followed by a UserClickStatistics entry typed as a ClickCount array. Only the default
 * instance is reachable, via getDefault.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoCheckWorkTimeEvent.
 */
public final class WorkTimeStats extends TableMessage implements WorkTimeStatsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"MainViewWorkTime", Long.class,
			"VectorMapViewWorkTime", Long.class,
			"ResterMapViewWorkTime", Long.class,
			"BackgroundWorkTime", Long.class,
			"MainViewWithNaviWorkTime", Long.class,
			"VectorMapViewWithNaviWorkTime", Long.class,
			"UserClickStatistics", ClickCount[].class);

	private static final WorkTimeStats DEFAULT = new WorkTimeStats();

	private WorkTimeStats() {
		super(FIELDS);
	}

	public static WorkTimeStats getDefault() {
		return DEFAULT;
	}
}
