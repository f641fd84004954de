/*
 * Builds a RouteResponseProto. Scalar fields use set; the three repeated fields use add, one
 * element per call. Indices match the getters.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class RouteResponseProtoBuilder extends TableBuilder<RouteResponseProto, RouteResponseProtoBuilder> {

	RouteResponseProtoBuilder(RouteResponseProto start) {
		super(start);
	}

	public RouteResponseProtoBuilder setRouteId(int value) {
		return set(1, value);
	}

	/**
	 * Uses add rather than set because field 2 is repeated; each call adds one checkpoint.
	 */
	public RouteResponseProtoBuilder addCheckpoints(ProtoCheckpoint value) {
		return add(2, value);
	}

	public RouteResponseProtoBuilder setNoToll(boolean value) {
		return set(3, value);
	}

	public RouteResponseProtoBuilder setRouteType(int value) {
		return set(4, value);
	}

	public RouteResponseProtoBuilder addSegmentDetails(ProtoSegmentDetails value) {
		return add(5, value);
	}

	/**
	 * Field 6 is repeated; this adds one RoutePoiProto per call.
	 */
	public RouteResponseProtoBuilder addRoutePois(RoutePoiProto value) {
		return add(6, value);
	}
}
