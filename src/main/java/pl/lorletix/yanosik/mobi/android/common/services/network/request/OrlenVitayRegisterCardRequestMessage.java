/*
 * Builds a card registration request carrying client info, a nick and a card number. The
 * constructor selects the connection type, the setters fill nick and cardNumber, and
 * createProtobufObject reads them at build time; a field whose setter never ran is still null when
 * it is handed to the builder.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.OrlenVitayRegisterCardRequestProto;
import pl.lorletix.protocol.messages.OrlenVitayRegisterCardRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

/**
 * Zapytanie o rejestracje karty.
 *
 */
public class OrlenVitayRegisterCardRequestMessage extends RequestMessage {

    /**
     * Nickname.
     */
    private String nick;

    /**
     * Numer karty.
     */
    private String cardNumber;

    /**
     * The connection type is set once at construction, and nothing in this class changes it
     * afterwards.
     */
    public OrlenVitayRegisterCardRequestMessage() {
        this.setCommunicationType(ConnectionType.SOCKET_KAFKA);
    }

    @Override
    public dz createProtobufObject() {
        final OrlenVitayRegisterCardRequestProtoBuilder builder = OrlenVitayRegisterCardRequestProto.newBuilder();
        // A new ClientInfoRequest is created on every build, so client info is produced fresh each
        // time instead of being kept in a field.
        builder.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());
        
        // Both values are read at build time, so setNick and setCardNumber must run before
        // createProtobufObject for their values to appear in the request.
        builder.setNick(nick);
        builder.setCardNumber(cardNumber);
        
        return builder.build();
    }

    /**
     * Ustawia nick.
     *
     * @param nick
     *            the nick to set
     */
    public void setNick(String nick) {
        this.nick = nick;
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

    @Override
    public String toString() {
        // Prints the nick and the full card number exactly as stored, null included.
        return "OrlenVitayRegisterCardRequestMessage [nick=" + nick
                + ", cardNumber=" + cardNumber + "]";
    }

}
