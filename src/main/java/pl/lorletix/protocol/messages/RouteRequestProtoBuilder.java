/*
 * Sets fields 1 to 6 of a RouteRequestProto by the same indices as its getters. Each setter
 * returns this builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class RouteRequestProtoBuilder extends TableBuilder<RouteRequestProto, RouteRequestProtoBuilder> {

	RouteRequestProtoBuilder(RouteRequestProto start) {
		super(start);
	}

	public RouteRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public RouteRequestProtoBuilder setRouteId(int value) {
		return set(2, value);
	}

	/**
	 * Start and end are both ProtoCheckpoint values, stored in fields 3 and 4.
	 */
	public RouteRequestProtoBuilder setStartCheckpoint(ProtoCheckpoint value) {
		return set(3, value);
	}

	public RouteRequestProtoBuilder setEndCheckpoint(ProtoCheckpoint value) {
		return set(4, value);
	}

	public RouteRequestProtoBuilder setNoToll(boolean value) {
		return set(5, value);
	}

	public RouteRequestProtoBuilder setRouteType(int value) {
		return set(6, value);
	}
}
