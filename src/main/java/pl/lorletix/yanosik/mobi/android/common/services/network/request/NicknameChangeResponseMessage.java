/*
 * Decodes the server's reply to a nickname change into a message text, a success flag and the
 * nick, all taken from one parsed reply; toString renders the three on one line.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import pl.lorletix.protocol.messages.NicknameChangeResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class NicknameChangeResponseMessage extends NetworkMessage {

    private String message;
    private boolean success;
    private String nick;

    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(byte[] data) throws dw {
        // The fields are assigned only after parsing returns, so a failed parse leaves all three
        // as they were.
        final NicknameChangeResponseProto responseMessage = NicknameChangeResponseProto.parseFrom(data);
        this.message = responseMessage.getMessage();
        this.success = responseMessage.getSuccess();
        this.nick = responseMessage.getNick();
    }

    @Override
    public String toString() {
        return String.format("NicknameChangeResponse: success=%s, message=%s, nick=%s", success, message, nick);
    }
}
