/*
 * Exposes ten recommendation fields through typed getters, each calling get with that field's
 * 1-based place in FIELDS. newBuilder hands DEFAULT to a RecommendationProtoBuilder, whose setters
 * use the same numbers. Both parseFrom overloads decode against DEFAULT. Unlike its neighbours it
 * implements no OrBuilder interface.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;
import com.google.b.f;

import java.util.List;

/**
 * Same wire form as RecommendationStats.
 */
public final class RecommendationProto extends TableMessage {

	/**
	 * Keeps the field order of RecommendationStats.FIELDS under lower-case names; reordering it
	 * here would shift every getter and builder setter.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"sent", Boolean.class,
			"recommendNick", String.class,
			"nicks", String[].class,
			"todayRank", Long.class,
			"thisWeekRank", Long.class,
			"thisMonthRank", Long.class,
			"recommendCount", Integer.class,
			"yesterdayRank", Long.class,
			"lastWeekRank", Long.class,
			"lastMonthRank", Long.class);

	private static final RecommendationProto DEFAULT = new RecommendationProto();

	private RecommendationProto() {
		super(FIELDS);
	}

	public static RecommendationProto getDefault() {
		return DEFAULT;
	}

	public static RecommendationProtoBuilder newBuilder() {
		return new RecommendationProtoBuilder(DEFAULT);
	}

	public static RecommendationProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Takes f instead of a byte array; otherwise it matches the overload above.
	 */
	public static RecommendationProto parseFrom(f data) throws dw {
		return parse(DEFAULT, data);
	}

	public boolean isSent() {
		return get(1);
	}

	public String getRecommendNick() {
		return get(2);
	}

	/**
	 * Field 3 is declared as String[] but read back as a List of String.
	 */
	public List<String> getNicksList() {
		return get(3);
	}

	public long getTodayRank() {
		return get(4);
	}

	public long getThisWeekRank() {
		return get(5);
	}

	public long getThisMonthRank() {
		return get(6);
	}

	public int getRecommendCount() {
		return get(7);
	}

	public long getYesterdayRank() {
		return get(8);
	}

	public long getLastWeekRank() {
		return get(9);
	}

	public long getLastMonthRank() {
		return get(10);
	}
}
