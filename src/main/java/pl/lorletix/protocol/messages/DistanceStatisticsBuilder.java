/*
 * Builds DistanceStatistics: the two int totals are set at fields 1 and 2, and each addDayTotals
 * call appends one more day entry to field 3.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class DistanceStatisticsBuilder extends TableBuilder<DistanceStatistics, DistanceStatisticsBuilder> {

	DistanceStatisticsBuilder(DistanceStatistics start) {
		super(start);
	}

	public DistanceStatisticsBuilder setTotal(int value) {
		return set(1, value);
	}

	public DistanceStatisticsBuilder setCurrentDayTotal(int value) {
		return set(2, value);
	}

	public DistanceStatisticsBuilder addDayTotals(DayDistanceProto value) {
		return add(3, value);
	}
}
