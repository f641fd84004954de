/*
 * Writes the two CarDetailsProto dates by position, 1 for insuranceDate and 2 for inspectionDate,
 * starting from DEFAULT.
 */
package pl.lorletix.protocol;

import com.google.b.TableBuilder;

public final class CarDetailsProtoBuilder extends TableBuilder<CarDetailsProto, CarDetailsProtoBuilder> {

	CarDetailsProtoBuilder(CarDetailsProto start) {
		super(start);
	}

	public CarDetailsProtoBuilder setInsuranceDate(long value) {
		return set(1, value);
	}

	public CarDetailsProtoBuilder setInspectionDate(long value) {
		return set(2, value);
	}
}
