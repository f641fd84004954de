/*
 * Declares the IsSent flag, the RecommendedNick string, a Nicks array, six Long ranks and an
 * Integer RecommendCount. The private constructor passes FIELDS to TableMessage, and getDefault
 * always returns DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as RecommendationProto.
 */
public final class RecommendationStats extends TableMessage implements RecommendationStatsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"IsSent", Boolean.class,
			"RecommendedNick", String.class,
			"Nicks", String[].class,
			"TodayRank", Long.class,
			"ThisWeekRank", Long.class,
			"ThisMonthRank", Long.class,
			"RecommendCount", Integer.class,
			"YesterdayRank", Long.class,
			"LastWeekRank", Long.class,
			"LastMonthRank", Long.class);

	private static final RecommendationStats DEFAULT = new RecommendationStats();

	private RecommendationStats() {
		super(FIELDS);
	}

	public static RecommendationStats getDefault() {
		return DEFAULT;
	}
}
