/*
 * Chained builder whose built type is PoiNotifyEventProto, matching the default it is seeded with.
 * Its setters write fields 1, 2, 4, 5 and 6 under the same numbers the message's getters read.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class PoiNotifyProtoBuilder extends TableBuilder<PoiNotifyEventProto, PoiNotifyProtoBuilder> {

	PoiNotifyProtoBuilder(PoiNotifyEventProto start) {
		super(start);
	}

	public PoiNotifyProtoBuilder setPoiId(long value) {
		return set(1, value);
	}

	public PoiNotifyProtoBuilder setPoiType(int value) {
		return set(2, value);
	}

	public PoiNotifyProtoBuilder setStartPoint(GpsPositionProto value) {
		return set(4, value);
	}

	public PoiNotifyProtoBuilder setEndPoint(GpsPositionProto value) {
		return set(5, value);
	}

	public PoiNotifyProtoBuilder setInform(boolean value) {
		return set(6, value);
	}
}
