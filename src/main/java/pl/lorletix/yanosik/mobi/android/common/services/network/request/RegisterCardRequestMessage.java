package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.RegisterCardRequestProto;
import pl.lorletix.protocol.messages.RegisterCardRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

/**
 * Zapytanie o rejestracje karty.
 *
 */
public class RegisterCardRequestMessage extends RequestMessage {

    /**
     * Nickname.
     */
    private String nickname;

    /**
     * Pin karty.
     */
    private String cardPin;

    /**
     * Numer karty.
     */
    private String cardNumber;

    /**
     * Card registration with a PIN uses the SOCKET_KAFKA connection type.
     */
    public RegisterCardRequestMessage() {
        this.setCommunicationType(ConnectionType.SOCKET_KAFKA);
    }

    @Override
    public dz createProtobufObject() {
        // Each build attaches fresh client info, then card number, nickname and PIN in that order.
        final RegisterCardRequestProtoBuilder builder = RegisterCardRequestProto.newBuilder();
        builder.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());

        builder.setCardNumber(cardNumber);
        builder.setNickname(nickname);
        builder.setCardPin(cardPin);

        return builder.build();
    }

    /**
     * Ustawia nick.
     *
     * @param nickname
     *            the nickname to set
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Ustawia pin do karty.
     *
     * @param cardPin
     *            the cardPin to set
     */
    public void setCardPin(String cardPin) {
        // Stored as given and passed to the builder unchanged.
        this.cardPin = cardPin;
    }

    /**
     * Ustawia numer karty.
     *
     * @param cardNumber
     *            the cardNumber to set
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
