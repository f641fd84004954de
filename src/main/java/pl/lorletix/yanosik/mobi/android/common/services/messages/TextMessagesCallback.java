/*
 * Handles the network replies to one message check on behalf of TextMessagesService. When a
 * PoiListResponseMessage carries messages, they are saved to TextMessageDb and announced through
 * MessagesAlarm broadcasts: one for new normal messages with their count and one for thanks. An
 * empty list sends the no-messages broadcast. A call for TEXT_MESSAGE_REQUEST sends the error
 * broadcast. Each of these outcomes, and onComplete, stops the service.
 */
package pl.lorletix.yanosik.mobi.android.common.services.messages;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.TextMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PoiListResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;

class TextMessagesCallback implements CommunicationListener {
    /**
     * Serves as the Context for the database and is stopped once a reply is handled.
     */
    final TextMessagesService service;

    TextMessagesCallback(TextMessagesService textMessagesService) {
        this.service = textMessagesService;
    }

    @Override // pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener
    public void onMessage(NetworkMessage message) {
        if (message instanceof PoiListResponseMessage) {
            PoiListResponseMessage pl = (PoiListResponseMessage) message;
            boolean thanocsIsNew = false;
            // Set for any reply of this type, even an empty one, which makes the alarm receiver
            // throttle later starts.
            MessagesAlarm.running = true;
            if (pl.getMessages().size() > 0) {
                // The whole list is saved before the scan, including messages of types other than
                // normal and thanks.
                new TextMessageDb(this.service).saveMessages(pl.getMessages());
                boolean normalIsNew = false;
                int normalNumber = 0;
                // Two normal messages and one thanks message, for example, give a text broadcast
                // with count 2 and then a thanks broadcast.
                for (TextMessage messageData : pl.getMessages()) {
                    if (MessageType.THANKS == messageData.getType()) {
                        thanocsIsNew = true;
                    }
                    if (MessageType.NORMAL == messageData.getType()) {
                        normalIsNew = true;
                        normalNumber++;
                    }
                }
                if (normalIsNew) {
                    MessagesAlarm.broadcastTextMessages(normalNumber);
                }
                if (thanocsIsNew) {
                    MessagesAlarm.broadcastThanks();
                }
            } else {
                MessagesAlarm.broadcastNoMessages();
            }
            this.service.stopSelf();
        }
    }

    @Override // pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener
    public void onMessageType(pl.lorletix.yanosik.mobi.android.common.services.network.MessageType type) {
        // Other types are ignored and leave the service running.
        if (type == pl.lorletix.yanosik.mobi.android.common.services.network.MessageType.TEXT_MESSAGE_REQUEST) {
            MessagesAlarm.broadcastError();
            this.service.stopSelf();
        }
    }

    @Override // pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener
    public void onTicketError(TicketResponseErrorMessage errorMessage) {
    }

    @Override // pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener
    public void onComplete() {
        this.service.stopSelf();
    }
}
