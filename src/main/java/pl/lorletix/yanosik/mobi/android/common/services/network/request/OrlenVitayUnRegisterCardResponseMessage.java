/*
 * Decodes the server's answer to a card unregistration into a status flag and a reason, which
 * callers read through getStatus and getReason after decode.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.OrlenVitayUnRegisterCardResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

/**
 * Odpowiedz na wyrejestrowanie karty.
 *
 */
public class OrlenVitayUnRegisterCardResponseMessage extends NetworkMessage {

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
        // The fully qualified name refers to the same proto class as the import. Parsing finishes
        // before any field is assigned, so a failed parse leaves status and reason as they were.
        final OrlenVitayUnRegisterCardResponseProto message = pl.lorletix.protocol.messages.OrlenVitayUnRegisterCardResponseProto.parseFrom(data);
        status = message.getStatus();
        reason = message.getReason();
    }

    /**
     * @return the status
     */
    public boolean getStatus() {
        // Stays false until a decode succeeds, because false is the default for a boolean field.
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
        return "OrlenVitayUnRegisterCardResponseMessage [status=" + status
                + ", reason=" + reason + "]";
    }

}
