/*
 * Builds the request that updates car details. The nick is always sent. The inspection and
 * insurance timestamps are added only when they are non-zero.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.CarDetailsRequest;
import pl.lorletix.protocol.messages.CarDetailsRequestBuilder;
import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

/**
 * Wiadomość do serwera z prośbę o aktualizacje danych o samochodzie
 *
 */
public class CarDetailsRequestMessage extends RequestMessage {

	/** Nick użytkownika */
	private String nick;
	/** Znacznik czasu wygaśnięcia ubezpieczenia */
	private long insurance;
	/** Znacznik czasu wygaśnięcia przeglądu */
	private long inspection;

	public CarDetailsRequestMessage() {
		// Selects the SOCKET_KAFKA connection type when the message is created.
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {
		CarDetailsRequestBuilder builder = CarDetailsRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		builder.setNick(nick);
		// A timestamp of 0 is treated as not given and its field is left out. For example, with
		// inspection at 0 and insurance at 1500, only insurance goes into the message.
		if (inspection != 0)
			builder.setInspection(inspection);
		if (insurance != 0)
			builder.setInsurance(insurance);
		return builder.build();
	}

	@Override
	public String toString() {
		return "CarDetailsRequestMessage [nick=" + nick + ", insurance=" + insurance + ", inspection=" + inspection + "]";
	}
}
