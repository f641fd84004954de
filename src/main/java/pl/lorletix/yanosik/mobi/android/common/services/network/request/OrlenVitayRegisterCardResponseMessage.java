/*
 * Decodes the server's answer to a card registration into a status flag and a reason, which
 * callers read through getStatus and getReason once decode has run.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.OrlenVitayRegisterCardResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

/**
 * Odpowiedz na rejestracje karty.
 *
 */
public class OrlenVitayRegisterCardResponseMessage extends NetworkMessage {

    /**
     * Status.
     */
    private boolean status;

    /**
     * Powod.
     */
    private String reason;

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(byte[] data) throws dw {
        // The fields are assigned only after parsing returns, so a parse failure leaves status and
        // reason unchanged; before any decode, status is false and reason is null.
        final OrlenVitayRegisterCardResponseProto message = OrlenVitayRegisterCardResponseProto.parseFrom(data);
        status = message.getStatus();
        reason = message.getReason();
    }

    /**
     * @return the status
     */
    public boolean getStatus() {
        return status;
    }

    /**
     * @return the reason
     */
    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        // Joins both fields in bracket form, so a null reason prints as the text null.
        return "OrlenVitayRegisterCardResponseMessage [status=" + status
                + ", reason=" + reason + "]";
    }

}
