/*
 * Builds a request for a user's statistics that carries client info and the nick stored through
 * setNick; the constructor selects the connection type. setNick must run before
 * createProtobufObject, because the nick is read at build time and is null until it is set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.VitayUserStatisticsRequestProto;
import pl.lorletix.protocol.messages.VitayUserStatisticsRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

/**
 * Zapytanie o statystyki użytkownika
 *
 */
public class VitayUserStatisticsRequestMessage extends RequestMessage {


    /**
     * Nickname.
     */
    private String nick;

    /**
     * The connection type is fixed at construction, and nothing in this class changes it later.
     */
    public VitayUserStatisticsRequestMessage() {
        this.setCommunicationType(ConnectionType.SOCKET_KAFKA);
    }

    @Override
    public dz createProtobufObject() {
        final VitayUserStatisticsRequestProtoBuilder builder = VitayUserStatisticsRequestProto.newBuilder();
        // A new ClientInfoRequest is created on every build, so client info is produced again for
        // each request.
        builder.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());
        
        builder.setNick(nick);
        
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

    @Override
    public String toString() {
        // Prints the stored nick as it is, so an unset nick shows as the text null.
        return "VitayUserStatisticsRequestMessage [nick=" + nick + "]";
    }

}
