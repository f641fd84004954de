/*
 * Builds a request carrying one GPS profile and client info. The profile starts as a new
 * GpsPosition, so a build without setProfile sends that default; setProfile logs the given
 * profile's text and then stores it for createProtobufObject to convert.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.GpsPositionProto;
import pl.lorletix.protocol.messages.ProfileRequestProto;
import pl.lorletix.protocol.messages.ProfileRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Wiadomosc z profilem gps.
 *
 */
public class ProfileRequestMessage2 extends RequestMessage {

    private GpsPosition profile = new GpsPosition();

    /**
     * {@inheritDoc}
     */
    @Override
    public dz createProtobufObject() {
        final ProfileRequestProtoBuilder protoMessage = ProfileRequestProto.newBuilder();
        protoMessage.setClientInfo((ClientInfoProto) new ClientInfoRequest().createProtobufObject());
        // Conversion happens at build time and only a reference is stored, so changes made to the
        // GpsPosition after setProfile still appear in the request.
        protoMessage.setProfile((GpsPositionProto) this.profile.createProtobufObject());

        return protoMessage.build();
    }

    /**
     * Ustawia profil gps.
     *
     * @param profile
     *            Profil gps.
     */
    public void setProfile(final GpsPosition profile) {
        // toString is called on the argument before the assignment, so a null profile throws here
        // and the previous profile stays in place.
        Logger.logInfo("" + profile.toString());
        this.profile = profile;
    }

}
