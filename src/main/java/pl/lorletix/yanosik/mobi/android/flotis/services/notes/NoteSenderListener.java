/*
 * Turns NetworkService callbacks into results for the owning NoteSender. A confirmation response
 * reports success or failure, errors tied to the note request or note response report failure, and
 * completion unbinds the service. Other message types are ignored apart from logging.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConfirmationResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Nasłuch odpowiedzi sieciowych przy wysyłaniu notatek.
 */
class NoteSenderListener implements CommunicationListener {

    final NoteSender owner;

    NoteSenderListener(NoteSender owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(NetworkMessage msg) {

        // Only confirmation responses end a send, and isConfirmed chooses between the success path
        // and the failure path.
        if (msg instanceof ConfirmationResponseMessage) {
            ConfirmationResponseMessage response = (ConfirmationResponseMessage) msg;
            owner.onSendFinished(response.isConfirmed());
        }

    }

    @Override
    public void onMessageType(MessageType messageType) {
        Logger.logInfo("LocalNotesNoteSender błąd wysyłania notatki request " + messageType);
        // Every message type is logged, but only SEND_NOTE_REQUEST ends the send as failed.
        if (messageType == MessageType.SEND_NOTE_REQUEST) {
            Logger.logInfo("NoteSender błąd wysyłania notatki request");
            owner.onSendFinished(false);
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage message) {
        // The error code is mapped to a MessageType, and only SEND_NOTE_RESPONSE counts as a
        // failed note send.
        MessageType errorMessage = MessageType.fromCode(message.getMessageCode());
        if (errorMessage == MessageType.SEND_NOTE_RESPONSE) {
            Logger.logInfo("NoteSender błąd wysyłania notatki response");
            owner.onSendFinished(false);
        }
    }

    @Override
    public void onComplete() {
        // Unbinding after each completed exchange sets networkService to null, so the next
        // sendNote binds again.
        owner.unbindNetworkService();
    }
}
