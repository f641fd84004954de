/*
 * Declares six Integer point counters and percentages, two Long values, and CardNumber and
 * CouponUrl strings. The private constructor hands FIELDS to TableMessage, and getDefault always
 * returns DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.OrlenVitayUserStatisticsResponseProto.
 */
public final class PointsStats extends TableMessage implements PointsStatsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"ThisMonthPoints", Integer.class,
			"LastMonthPoints", Integer.class,
			"TotalPoints", Integer.class,
			"UsedPointsPercent", Integer.class,
			"AvailableUsersPoints", Integer.class,
			"UsedBeneficentPointsPercent", Integer.class,
			"TotalBeneficentValue", Long.class,
			"CardNumber", String.class,
			"CouponUrl", String.class,
			"TotalBeneficentPointsDate", Long.class);

	/**
	 * Comes after FIELDS because static fields initialize in text order; placed above it, the
	 * constructor would run while FIELDS is still null.
	 */
	private static final PointsStats DEFAULT = new PointsStats();

	private PointsStats() {
		super(FIELDS);
	}

	public static PointsStats getDefault() {
		return DEFAULT;
	}
}
