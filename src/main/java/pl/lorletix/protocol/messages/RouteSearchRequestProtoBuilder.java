/*
 * Fills a RouteSearchRequestProto by the same indices its getters read. Repeated field 5 is built
 * with addItems or addAllItems, and every other field with set. Each method returns this builder
 * for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;
import com.google.b.f;

public final class RouteSearchRequestProtoBuilder extends TableBuilder<RouteSearchRequestProto, RouteSearchRequestProtoBuilder> {

	RouteSearchRequestProtoBuilder(RouteSearchRequestProto start) {
		super(start);
	}

	public RouteSearchRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public RouteSearchRequestProtoBuilder setCoordinates(CoordinatesProto value) {
		return set(2, value);
	}

	public RouteSearchRequestProtoBuilder setCustomerInfo(CustomerProto value) {
		return set(3, value);
	}

	public RouteSearchRequestProtoBuilder setTimestamp(long value) {
		return set(4, value);
	}

	/**
	 * Adds one element to repeated field 5.
	 */
	public RouteSearchRequestProtoBuilder addItems(f value) {
		return add(5, value);
	}

	/**
	 * Writes the same field 5 as addItems, so mixing the two calls builds a single list.
	 */
	public RouteSearchRequestProtoBuilder addAllItems(Iterable<? extends f> values) {
		return addAll(5, values);
	}

	public RouteSearchRequestProtoBuilder setCount(int value) {
		return set(6, value);
	}

	public RouteSearchRequestProtoBuilder setQuery(String value) {
		return set(7, value);
	}

	public RouteSearchRequestProtoBuilder setRegion(String value) {
		return set(8, value);
	}

	public RouteSearchRequestProtoBuilder setTimeout(long value) {
		return set(9, value);
	}
}
