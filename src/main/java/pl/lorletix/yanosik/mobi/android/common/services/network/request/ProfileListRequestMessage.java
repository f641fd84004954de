/*
 * Builds a request carrying a list of GPS profiles, each converted through
 * GpsPosition.createProtobufObject, together with client info and an optional send flag. The
 * constructor selects the connection type and calls setResponse(false); the setters fill the list
 * and the flag before a build.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.GpsPositionProto;
import pl.lorletix.protocol.messages.ProfileListRequestProto;
import pl.lorletix.protocol.messages.ProfileListRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;

/**
 * Wiadomosc z lista profili gps.
 *
 */
public class ProfileListRequestMessage extends RequestMessage {

    /**
     * Starts as an empty list, so a build without setProfiles sends no profiles; setProfiles
     * replaces the reference and does not copy the entries.
     */
    private List<GpsPosition> profiles = new ArrayList<GpsPosition>();

    private boolean sendFlag = false;

    public ProfileListRequestMessage() {
        this.setCommunicationType(ConnectionType.SOCKET_KAFKA);
        setResponse(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public dz createProtobufObject() {
        final ProfileListRequestProtoBuilder protoMessage = ProfileListRequestProto.newBuilder();
        protoMessage.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());

        // Profiles are added in list order. The list must not be null, because the loop iterates
        // it directly.
        for (final GpsPosition p : profiles) {
            protoMessage.addProfile((GpsPositionProto) p.createProtobufObject());
        }
        // The flag is set on the builder only when it is true; when it is false the field is left
        // unset instead of being written as false.
        if (sendFlag) {
            protoMessage.setSendFlag(true);
        }
        return protoMessage.build();
    }

    /**
     * Ustawia profile gps.
     *
     * @param profiles
     *            Lista profili gps
     */
    public void setProfiles(final List<GpsPosition> profiles) {
        this.profiles = profiles;
    }

    public void setSendFlag(boolean flag) {
        this.sendFlag = flag;
    }

}
