/*
 * Decodes the server's activation reply into a success flag, a reason, an activation number, a
 * nick and a list of proposals, then writes the result through Logger by way of toString. decode
 * is the only place in this class where these fields get values.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.List;

import pl.lorletix.protocol.messages.PortalActivationResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Response message for activation service.
 *
 */
public class PortalActivationResponseMessage extends NetworkMessage {

    /**
     * Flaga potwierdzenia.
     */
    private boolean success;

    /**
     * Przyczyna odmowy, jesli wiadomosc o niepowodzeniu.
     */
    private String reason;

    /**
     * Numer aktywacji.
     */
    private long activationId;

    /**
     * Nick.
     */
    private String nick;
    
    /**
     * Holds the list returned by getProposalsList as it is, without copying it.
     */
    private List<String> proposals;

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(byte[] data) throws dw {
        /* Zdekoduj wiadomosc. */
        final PortalActivationResponseProto activationResponseMessage = PortalActivationResponseProto.parseFrom(data);
        // All five fields come from the same parsed reply and are assigned only after parsing
        // succeeds.
        this.success = activationResponseMessage.getSuccess();
        this.reason = activationResponseMessage.getReason();
        this.activationId = activationResponseMessage.getActivationId();
        this.nick = activationResponseMessage.getNick();
        this.proposals = activationResponseMessage.getProposalsList();

        /* Loguj informacje o zdekodowanej wiadomosci. */
        Logger.logInfo(toString());
    }

    @Override
    public String toString() {
        // The proposals list is printed with its own toString, or as null before any decode.
        return String.format("PortalActivationResponse: success=%s, activationId=%s, reason=%s, nick=%s, proposals=%s",
                success, activationId, reason, nick, proposals);
    }

}
