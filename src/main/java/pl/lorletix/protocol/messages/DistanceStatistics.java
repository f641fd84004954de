/*
 * Carries a running total, the current day's total and a repeated list of per-day entries. Getters
 * read them at table positions 1 to 3, all from one shared default instance.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.TotalStats.
 */
public final class DistanceStatistics extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"total", Integer.class,
			"currentDayTotal", Integer.class,
			"dayTotals", DayDistanceProto[].class);

	private static final DistanceStatistics DEFAULT = new DistanceStatistics();

	private DistanceStatistics() {
		super(FIELDS);
	}

	public static DistanceStatistics getDefault() {
		return DEFAULT;
	}

	public static DistanceStatisticsBuilder newBuilder() {
		return new DistanceStatisticsBuilder(DEFAULT);
	}

	public static DistanceStatistics parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getTotal() {
		return get(1);
	}

	public int getCurrentDayTotal() {
		return get(2);
	}

	/**
	 * The table declares DayDistanceProto elements, but this getter hands them out typed as
	 * DayTotal, relying on every element being a DayTotal instance.
	 */
	public List<DayTotal> getDayTotalsList() {
		return get(3);
	}
}
