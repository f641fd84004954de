/*
 * Builds OrlenVitayProto values; each setter writes the field at the index its getter reads, from
 * beneficentPoints at 1 to beneficentPointsDate at 5.
 */
package pl.lorletix.protocol;

import com.google.b.TableBuilder;

public final class OrlenVitayProtoBuilder extends TableBuilder<OrlenVitayProto, OrlenVitayProtoBuilder> {

	/**
	 * Package-private, so code outside this package must go through OrlenVitayProto.newBuilder.
	 */
	OrlenVitayProtoBuilder(OrlenVitayProto start) {
		super(start);
	}

	public OrlenVitayProtoBuilder setBeneficentPoints(long value) {
		return set(1, value);
	}

	public OrlenVitayProtoBuilder setCardSent(boolean value) {
		return set(2, value);
	}

	public OrlenVitayProtoBuilder setUserPoints(int value) {
		return set(3, value);
	}

	public OrlenVitayProtoBuilder setCouponUrl(String value) {
		return set(4, value);
	}

	public OrlenVitayProtoBuilder setBeneficentPointsDate(long value) {
		return set(5, value);
	}
}
