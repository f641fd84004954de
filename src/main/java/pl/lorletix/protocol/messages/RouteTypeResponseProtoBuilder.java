/*
 * Sets field 1, the status, of a RouteTypeResponseProto, and returns this builder for chaining.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class RouteTypeResponseProtoBuilder extends TableBuilder<RouteTypeResponseProto, RouteTypeResponseProtoBuilder> {

	RouteTypeResponseProtoBuilder(RouteTypeResponseProto start) {
		super(start);
	}

	public RouteTypeResponseProtoBuilder setStatus(int value) {
		return set(1, value);
	}
}
