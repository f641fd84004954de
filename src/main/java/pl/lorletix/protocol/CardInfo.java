/*
 * Carries card state: a Long BeneficentValue and its Long date, whether the card was sent, Integer
 * UserPoints and a coupon URL.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as OrlenVitayProto.
 */
public final class CardInfo extends TableMessage implements CardInfoOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"BeneficentValue", Long.class,
			"IsCardSent", Boolean.class,
			"UserPoints", Integer.class,
			"CouponUrl", String.class,
			"BeneficentValueDate", Long.class);

	private static final CardInfo DEFAULT = new CardInfo();

	private CardInfo() {
		super(FIELDS);
	}

	public static CardInfo getDefault() {
		return DEFAULT;
	}
}
