/*
 * Builds the car registration request from the nick, brand and license plate, with client info
 * placed first.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.CarRegistrationRequest;
import pl.lorletix.protocol.messages.CarRegistrationRequestBuilder;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

/**
 * Wiadomość żądania do serwera o rejestrację samochodu.<br>
 *
 */
public class CarRegistrationRequestMessage extends RequestMessage {

	/** Nick samochodu */
	private String nick;
	/** Marka samochodu */
	private String brand;
	/** Numer rejestracyjny samochodu */
	private String licensePlate;

	@Override
	public dz createProtobufObject() {
		CarRegistrationRequestBuilder builder = CarRegistrationRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		// All three strings are passed to the builder unconditionally, unlike the optional
		// timestamps in CarDetailsRequestMessage.
		builder.setNick(nick);
		builder.setBrand(brand);
		builder.setLicensePlate(licensePlate);
		return builder.build();
	}
}
