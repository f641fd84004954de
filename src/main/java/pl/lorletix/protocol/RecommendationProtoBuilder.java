/*
 * Fills a RecommendationProto by field number, starting from the instance given to the
 * package-private constructor, which RecommendationProto.newBuilder supplies as DEFAULT. Each
 * method returns this builder typed for chaining, and the numbers 1 to 10 follow
 * RecommendationProto.FIELDS.
 */
package pl.lorletix.protocol;

import com.google.b.TableBuilder;

public final class RecommendationProtoBuilder extends TableBuilder<RecommendationProto, RecommendationProtoBuilder> {

	RecommendationProtoBuilder(RecommendationProto start) {
		super(start);
	}

	public RecommendationProtoBuilder setSent(boolean value) {
		return set(1, value);
	}

	public RecommendationProtoBuilder setRecommendNick(String value) {
		return set(2, value);
	}

	/**
	 * Uses add rather than set because field 3 is the String[] field, so each call contributes one
	 * more nick to the list that getNicksList returns.
	 */
	public RecommendationProtoBuilder addNicks(String value) {
		return add(3, value);
	}

	public RecommendationProtoBuilder setTodayRank(long value) {
		return set(4, value);
	}

	public RecommendationProtoBuilder setThisWeekRank(long value) {
		return set(5, value);
	}

	public RecommendationProtoBuilder setThisMonthRank(long value) {
		return set(6, value);
	}

	public RecommendationProtoBuilder setRecommendCount(int value) {
		return set(7, value);
	}

	public RecommendationProtoBuilder setYesterdayRank(long value) {
		return set(8, value);
	}

	public RecommendationProtoBuilder setLastWeekRank(long value) {
		return set(9, value);
	}

	public RecommendationProtoBuilder setLastMonthRank(long value) {
		return set(10, value);
	}
}
