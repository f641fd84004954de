/*
 * Chained setters for DayTotal messages: time goes to field 1 as a long, distance to field 2 as an
 * int.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class DayDistanceProtoBuilder extends TableBuilder<DayTotal, DayDistanceProtoBuilder> {

	DayDistanceProtoBuilder(DayTotal start) {
		super(start);
	}

	public DayDistanceProtoBuilder setTime(long value) {
		return set(1, value);
	}

	public DayDistanceProtoBuilder setDistance(int value) {
		return set(2, value);
	}
}
