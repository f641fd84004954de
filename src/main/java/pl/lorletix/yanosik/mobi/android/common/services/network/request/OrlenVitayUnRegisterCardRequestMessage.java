/*
 * Builds a card unregistration request carrying client info, a nick and a card number. The
 * constructor selects the connection type, and the two setters must run before
 * createProtobufObject, which reads the stored values at build time and passes null for any that
 * were never set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.OrlenVitayUnRegisterCardRequestProto;
import pl.lorletix.protocol.messages.OrlenVitayUnRegisterCardRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

/**
 * Zapytanie o wyrejestrowanie karty.
 *
 */
public class OrlenVitayUnRegisterCardRequestMessage extends RequestMessage {

    /**
     * Nickname.
     */
    private String nick;

    /**
     * Numer karty.
     */
    private String cardNumber;

    /**
     * The connection type is fixed at construction, and nothing in this class changes it later.
     */
    public OrlenVitayUnRegisterCardRequestMessage() {
        this.setCommunicationType(ConnectionType.SOCKET_KAFKA);
    }

    @Override
    public dz createProtobufObject() {
        final OrlenVitayUnRegisterCardRequestProtoBuilder builder = OrlenVitayUnRegisterCardRequestProto.newBuilder();
        // A new ClientInfoRequest is created on every build, so client info is never stored on
        // this object.
        builder.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());
        
        // Nick and card number go to the builder exactly as they were stored through the setters.
        builder.setNick(nick);
        builder.setCardNumber(cardNumber);
        return builder.build();
    }

    /**
     * Ustawia nick.
     *
     */
    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Ustawia numer karty.
     *
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public String toString() {
        // Prints the nick and the full card number exactly as stored.
        return "OrlenVitayUnRegisterCardRequestMessage [nick=" + nick + ", cardNumber=" + cardNumber + "]";
    }

}
