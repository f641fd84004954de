/*
 * Builds LocationRequest with four chained setters for client info, name, description and
 * position, whose numbers 1 to 4 match the message's table order.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class LocationRequestBuilder extends TableBuilder<LocationRequest, LocationRequestBuilder> {

	LocationRequestBuilder(LocationRequest start) {
		super(start);
	}

	public LocationRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public LocationRequestBuilder setName(String value) {
		return set(2, value);
	}

	public LocationRequestBuilder setDescription(String value) {
		return set(3, value);
	}

	public LocationRequestBuilder setPosition(CoordinatesProto value) {
		return set(4, value);
	}
}
