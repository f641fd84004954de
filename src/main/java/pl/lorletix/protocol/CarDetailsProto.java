/*
 * Holds two Long dates, insuranceDate and inspectionDate, with a builder, typed long getters and
 * parse overloads for a byte array and for f, all seeded from DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;
import com.google.b.f;

/**
 * Same wire form as InsuranceDates.
 */
public final class CarDetailsProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"insuranceDate", Long.class,
			"inspectionDate", Long.class);

	private static final CarDetailsProto DEFAULT = new CarDetailsProto();

	private CarDetailsProto() {
		super(FIELDS);
	}

	public static CarDetailsProto getDefault() {
		return DEFAULT;
	}

	public static CarDetailsProtoBuilder newBuilder() {
		return new CarDetailsProtoBuilder(DEFAULT);
	}

	public static CarDetailsProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public static CarDetailsProto parseFrom(f data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * get(1) reads insuranceDate, the first FIELDS pair; get(2) below reads inspectionDate.
	 */
	public long getInsuranceDate() {
		return get(1);
	}

	public long getInspectionDate() {
		return get(2);
	}
}
