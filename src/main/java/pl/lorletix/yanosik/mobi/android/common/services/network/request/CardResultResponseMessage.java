/*
 * Decodes the server's result of a card operation into a success flag and a reason, which callers
 * read through the two getters after decode has run; before any decode, success is false and
 * reason is null.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.CardResultResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

/**
 * Wynik operacji na karcie.
 *
 */
public class CardResultResponseMessage extends NetworkMessage {

    /**
     * Status.
     */
    private boolean success;

    /**
     * Powod.
     */
    private String reason;

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(byte[] data) throws dw {
        // Parsing finishes before either field is assigned, so if parseFrom throws, success and
        // reason keep the values they had before the call.
        final CardResultResponseProto cardResultResponseMessage = CardResultResponseProto.parseFrom(data);
        success = cardResultResponseMessage.getSuccess();
        reason = cardResultResponseMessage.getReason();
    }

    /**
     * @return the success
     */
    public boolean getSuccess() {
        return success;
    }

    /**
     * @return the reason
     */
    public String getReason() {
        return reason;
    }

}
