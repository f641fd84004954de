/*
 * A five-field message with typed getters, two parseFrom overloads and a builder; the getters and
 * the OrlenVitayProtoBuilder setters address fields by the same 1-based positions.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;
import com.google.b.f;

/**
 * Same wire form as CardInfo.
 */
public final class OrlenVitayProto extends TableMessage {

	/**
	 * Each entry's position is the index get and set use: beneficentPoints is 1, couponUrl 4,
	 * beneficentPointsDate 5.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"beneficentPoints", Long.class,
			"cardSent", Boolean.class,
			"userPoints", Integer.class,
			"couponUrl", String.class,
			"beneficentPointsDate", Long.class);

	private static final OrlenVitayProto DEFAULT = new OrlenVitayProto();

	private OrlenVitayProto() {
		super(FIELDS);
	}

	public static OrlenVitayProto getDefault() {
		return DEFAULT;
	}

	public static OrlenVitayProtoBuilder newBuilder() {
		return new OrlenVitayProtoBuilder(DEFAULT);
	}

	public static OrlenVitayProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public static OrlenVitayProto parseFrom(f data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * Index 1 matches the first FIELDS entry; each getter below uses the next index in table
	 * order.
	 */
	public long getBeneficentPoints() {
		return get(1);
	}

	public boolean isCardSent() {
		return get(2);
	}

	public int getUserPoints() {
		return get(3);
	}

	public String getCouponUrl() {
		return get(4);
	}

	public long getBeneficentPointsDate() {
		return get(5);
	}
}
