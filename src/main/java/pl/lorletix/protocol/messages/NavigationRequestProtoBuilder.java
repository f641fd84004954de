/*
 * Fluent builder for NavigationRequestProto, reached through NavigationRequestProto.newBuilder,
 * which seeds it with the shared default. Each setter writes under the number its matching getter
 * reads and returns the builder type so that settings chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class NavigationRequestProtoBuilder extends TableBuilder<NavigationRequestProto, NavigationRequestProtoBuilder> {

	/**
	 * Package-private; newBuilder passes DEFAULT as start.
	 */
	NavigationRequestProtoBuilder(NavigationRequestProto start) {
		super(start);
	}

	public NavigationRequestProtoBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public NavigationRequestProtoBuilder setStart(CoordinatesProto value) {
		return set(2, value);
	}

	public NavigationRequestProtoBuilder setEnd(CoordinatesProto value) {
		return set(3, value);
	}

	public NavigationRequestProtoBuilder setNoToll(boolean value) {
		return set(4, value);
	}

	public NavigationRequestProtoBuilder setRouteType(int value) {
		return set(5, value);
	}

	public NavigationRequestProtoBuilder setCourse(int value) {
		return set(6, value);
	}

	public NavigationRequestProtoBuilder setSpeed(int value) {
		return set(7, value);
	}

	public NavigationRequestProtoBuilder setSegmentDetailsLength(int value) {
		return set(8, value);
	}

	public NavigationRequestProtoBuilder setOutOfTheRoute(boolean value) {
		return set(9, value);
	}

	/**
	 * Number 11 because noHighway is the eleventh entry in NavigationRequestProto.FIELDS; the
	 * other setters use the positions of their own entries in the same way.
	 */
	public NavigationRequestProtoBuilder setNoHighway(boolean value) {
		return set(11, value);
	}
}
