/*
 * Fills in a PushDistanceStatisticsProto one field at a time. Each setter passes the same index
 * that the matching getter in PushDistanceStatisticsProto reads, so the numbers in both files must
 * change together.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class PushDistanceStatisticsProtoBuilder extends TableBuilder<PushDistanceStatisticsProto, PushDistanceStatisticsProtoBuilder> {

	/**
	 * Package-private, so callers get a builder only from PushDistanceStatisticsProto.newBuilder,
	 * which seeds it with DEFAULT.
	 */
	PushDistanceStatisticsProtoBuilder(PushDistanceStatisticsProto start) {
		super(start);
	}

	public PushDistanceStatisticsProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public PushDistanceStatisticsProtoBuilder setTotal(int value) {
		return set(2, value);
	}

	public PushDistanceStatisticsProtoBuilder setTotal10(int value) {
		return set(3, value);
	}

	public PushDistanceStatisticsProtoBuilder setTotal30(int value) {
		return set(4, value);
	}

	public PushDistanceStatisticsProtoBuilder setCurrentDay(DayDistanceProto value) {
		return set(5, value);
	}

	public PushDistanceStatisticsProtoBuilder setLastDay(DayDistanceProto value) {
		return set(6, value);
	}
}
