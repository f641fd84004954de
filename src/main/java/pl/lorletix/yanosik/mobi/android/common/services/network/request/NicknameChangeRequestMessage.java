/*
 * Builds the nickname change request sent to the server from client info and the nick held in the
 * nickname field.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.NicknameChangeRequestProto;
import pl.lorletix.protocol.messages.NicknameChangeRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

/**
 * Zapytanie o zmiane nicku.
 *
 */
public class NicknameChangeRequestMessage extends RequestMessage {

    /**
     * The nick value that createProtobufObject copies into the request and that toString shows.
     */
    private String nickname;

    @Override
    public dz createProtobufObject() {
        final NicknameChangeRequestProtoBuilder protoMessage = NicknameChangeRequestProto.newBuilder();
        // A new ClientInfoRequest is created on every call, so client info is never stored on this
        // object and is produced again for each build.
        protoMessage.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());
        protoMessage.setNick(nickname);

        return protoMessage.build();
    }

    @Override
    public String toString() {
        // Formats the stored nick as it is, so a null value prints as the text null.
        return String.format("NicknameChangeRequestMessage: nick=%s", nickname);
    }
}
