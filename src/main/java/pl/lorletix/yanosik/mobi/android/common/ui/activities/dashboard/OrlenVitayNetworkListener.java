/*
 * Receives network messages for the card screen and hands each one to the UI thread as a small
 * task, because the views may only be touched there. Statistics replies become a task that fills
 * the screen, and unregister replies one that applies the result. Ticket errors are routed by
 * message code: a failed statistics exchange shows the error panel, and a failed unregister shows
 * a short toast.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUnRegisterCardResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUserStatisticsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.UiThread;

final class OrlenVitayNetworkListener implements CommunicationListener {
    final OrlenVitayActivity activity;

    OrlenVitayNetworkListener(OrlenVitayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(NetworkMessage message) {
        // Two independent type checks rather than an else-if chain; a message matching neither
        // type is ignored.
        if (message instanceof OrlenVitayUserStatisticsResponseMessage) {
            OrlenVitayUserStatisticsResponseMessage response = (OrlenVitayUserStatisticsResponseMessage) message;

            UiThread.post(new ShowStatisticsTask(this, response));
        }
        if (message instanceof OrlenVitayUnRegisterCardResponseMessage) {
            OrlenVitayUnRegisterCardResponseMessage response = (OrlenVitayUnRegisterCardResponseMessage) message;

            UiThread.post(new UnregisterResultTask(this, response));
        }
    }

    @Override
    public void onMessageType(MessageType type) {
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage responseMessage) {
        // Both the request and the response code of each exchange are checked, so an error
        // reported against either one gets the same handling; any other code is ignored.
        if (responseMessage.getMessageCode() == MessageType.ORLEN_VITAY_USER_STATISTICS_RESPONSE_MESSAGE.getTypeCode() ||
                responseMessage.getMessageCode() == MessageType.ORLEN_VITAY_USER_STATISTICS_REQUEST_MESSAGE.getTypeCode()) {
            UiThread.post(new ShowErrorStateTask(this));
        }
        if (responseMessage.getMessageCode() == MessageType.ORLEN_VITAY_UNREGISTER_CARD_RESPONSE_MESSAGE.getTypeCode() ||
                responseMessage.getMessageCode() == MessageType.ORLEN_VITAY_UNREGISTER_CARD_REQUEST_MESSAGE.getTypeCode()) {
            UiThread.post(new ShowErrorToastTask(this));
        }
    }

    @Override
    public void onComplete() {
    }
}
