/*
 * Builds a location request with fresh client info plus an optional name, description and
 * position. Unlike most requests here, it has no constructor that calls setCommunicationType.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.LocationRequest;
import pl.lorletix.protocol.messages.LocationRequestBuilder;
import pl.lorletix.protocol.messages.Position;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class LocationRequestMessage extends RequestMessage {

	private String name;

	private String description;

	private Coordinates coordinates;

	@Override
	public dz createProtobufObject() {
		LocationRequestBuilder locationRequest = LocationRequest.newBuilder();

		locationRequest.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());

		// Each optional field is set only when non-null. A request with all three null carries
		// just client info.
		if (name != null) {
			locationRequest.setName(name);
		}

		if (description != null) {
			locationRequest.setDescription(description);
		}

		if (coordinates != null) {
			// Coordinates converts itself, and the result is cast to Position for the builder.
			locationRequest.setPosition((Position) coordinates.createProtobufObject());
		}

		return locationRequest.build();
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

}
