/*
 * User points statistics reply. FIELDS holds ten entries: six Integer values, two Long values, a
 * card number and a coupon URL, each read by its 1-based position. parseFrom decodes against the
 * single DEFAULT, and newBuilder seeds a builder with it.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Same wire form as pl.lorletix.protocol.PointsStats.
 */
public final class OrlenVitayUserStatisticsResponseProto extends TableMessage {

	/**
	 * Entries 7 and 10 are Long, so their getters return long and their setters take long. Every
	 * other numeric entry is Integer and maps to int.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"thisMonthPoints", Integer.class,
			"lastMonthPoints", Integer.class,
			"totalPoints", Integer.class,
			"usedPointsPercent", Integer.class,
			"availableUsersPoints", Integer.class,
			"usedBeneficentPointsPercent", Integer.class,
			"totalBeneficentPoints", Long.class,
			"cardNumber", String.class,
			"couponUrl", String.class,
			"totalBeneficentPointsDate", Long.class);

	/**
	 * Declared after FIELDS because static fields initialize in text order, and the constructor
	 * passes FIELDS to super.
	 */
	private static final OrlenVitayUserStatisticsResponseProto DEFAULT = new OrlenVitayUserStatisticsResponseProto();

	private OrlenVitayUserStatisticsResponseProto() {
		super(FIELDS);
	}

	public static OrlenVitayUserStatisticsResponseProto getDefault() {
		return DEFAULT;
	}

	public static OrlenVitayUserStatisticsResponseProtoBuilder newBuilder() {
		return new OrlenVitayUserStatisticsResponseProtoBuilder(DEFAULT);
	}

	public static OrlenVitayUserStatisticsResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getThisMonthPoints() {
		return get(1);
	}

	public int getLastMonthPoints() {
		return get(2);
	}

	public int getTotalPoints() {
		return get(3);
	}

	public int getUsedPointsPercent() {
		return get(4);
	}

	public int getAvailableUsersPoints() {
		return get(5);
	}

	public int getUsedBeneficentPointsPercent() {
		return get(6);
	}

	public long getTotalBeneficentPoints() {
		return get(7);
	}

	public String getCardNumber() {
		return get(8);
	}

	public String getCouponUrl() {
		return get(9);
	}

	/**
	 * Last entry at position 10, hence get(10).
	 */
	public long getTotalBeneficentPointsDate() {
		return get(10);
	}
}
