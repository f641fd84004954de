/*
 * Turns NetworkService events into outcomes for TrackSender's current batch. Each handled event
 * first unbinds the network service and then calls the TrackListener, so the next batch starts
 * from an unbound sender. Ticket errors are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionIntResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SenderNetworkListener implements CommunicationListener {
    final TrackSender sender;

    SenderNetworkListener(TrackSender sender) {
        this.sender = sender;
    }

    @Override
    public void onMessage(NetworkMessage response) {
        if (response instanceof ConnectionIntResponseMessage) {
            sender.disconnectNetwork();
            if (sender.listener != null) {
                // Success is reported only when the acknowledged connection is a record-position
                // request. Other responses still unbind but produce no callback.
                if (((ConnectionIntResponseMessage) response).getConnection() == MessageType.RECORD_POSITION_REQUEST) {
                    sender.listener.onSendSuccess(sender.samples);
                }
            }
        }
    }

    @Override
    public void onMessageType(MessageType messageType) {
        // A failure notice for a record-position request hands the batch back so TrackService can
        // keep it or drop it.
        if (messageType == MessageType.RECORD_POSITION_REQUEST) {
            Logger.logInfo("TrackService - onMessageFail");
            sender.disconnectNetwork();
            if (sender.listener != null) {
                sender.listener.onSendFail(sender.samples);
            }
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage message) {
    }

    @Override
    public void onComplete() {
        // Completion ends the attempt and asks TrackService to stop itself.
        sender.disconnectNetwork();
        if (sender.listener != null) {
            sender.listener.onStopRequested();
        }
    }
}
