/*
 * Sets the client info and the nick, brand and license plate strings of a CarRegistrationRequest
 * as fields 1 to 4, the same numbers its getters read, starting from the default that newBuilder
 * gives.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class CarRegistrationRequestBuilder extends TableBuilder<CarRegistrationRequest, CarRegistrationRequestBuilder> {

	CarRegistrationRequestBuilder(CarRegistrationRequest start) {
		super(start);
	}

	public CarRegistrationRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public CarRegistrationRequestBuilder setNick(String value) {
		return set(2, value);
	}

	public CarRegistrationRequestBuilder setBrand(String value) {
		return set(3, value);
	}

	public CarRegistrationRequestBuilder setLicensePlate(String value) {
		return set(4, value);
	}
}
