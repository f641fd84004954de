/*
 * Chained builder for the user points statistics reply, seeded with the shared default by
 * newBuilder. Each of the ten setters writes the field whose number its getter reads, 1 through 10
 * in FIELDS order, and returns the builder type so that calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class OrlenVitayUserStatisticsResponseProtoBuilder extends TableBuilder<OrlenVitayUserStatisticsResponseProto, OrlenVitayUserStatisticsResponseProtoBuilder> {

	OrlenVitayUserStatisticsResponseProtoBuilder(OrlenVitayUserStatisticsResponseProto start) {
		super(start);
	}

	public OrlenVitayUserStatisticsResponseProtoBuilder setThisMonthPoints(int value) {
		return set(1, value);
	}

	public OrlenVitayUserStatisticsResponseProtoBuilder setLastMonthPoints(int value) {
		return set(2, value);
	}

	public OrlenVitayUserStatisticsResponseProtoBuilder setTotalPoints(int value) {
		return set(3, value);
	}

	public OrlenVitayUserStatisticsResponseProtoBuilder setUsedPointsPercent(int value) {
		return set(4, value);
	}

	public OrlenVitayUserStatisticsResponseProtoBuilder setAvailableUsersPoints(int value) {
		return set(5, value);
	}

	public OrlenVitayUserStatisticsResponseProtoBuilder setUsedBeneficentPointsPercent(int value) {
		return set(6, value);
	}

	/**
	 * Takes long, matching the Long type of entry 7 in FIELDS, whereas entry 6 just before it is
	 * Integer.
	 */
	public OrlenVitayUserStatisticsResponseProtoBuilder setTotalBeneficentPoints(long value) {
		return set(7, value);
	}

	public OrlenVitayUserStatisticsResponseProtoBuilder setCardNumber(String value) {
		return set(8, value);
	}

	public OrlenVitayUserStatisticsResponseProtoBuilder setCouponUrl(String value) {
		return set(9, value);
	}

	/**
	 * Also long, because entry 10 is the second Long in FIELDS.
	 */
	public OrlenVitayUserStatisticsResponseProtoBuilder setTotalBeneficentPointsDate(long value) {
		return set(10, value);
	}
}
