/*
 * Builder for the id request. setClientInfo sets field 1, while addPoiId appends one int to
 * repeated field 2 per call.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class PoiIdsRequestProtoBuilder extends TableBuilder<PoiIdsRequestProto, PoiIdsRequestProtoBuilder> {

	PoiIdsRequestProtoBuilder(PoiIdsRequestProto start) {
		super(start);
	}

	public PoiIdsRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public PoiIdsRequestProtoBuilder addPoiId(int value) {
		return add(2, value);
	}
}
