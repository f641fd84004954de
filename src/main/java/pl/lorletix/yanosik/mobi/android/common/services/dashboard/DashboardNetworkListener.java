/*
 * Receives network callbacks for the dashboard service and forwards each message to the service's
 * current listener, choosing the callback by the message's runtime type. It reads the listener
 * field on every call, so a listener set or cleared later applies to the next message, and a null
 * listener means the message is dropped. Ticket errors are passed on only for the dashboard and
 * widget-data request types, and completion stops the owning service.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardCustomizeResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DashboardResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RecommendationWidgetResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class DashboardNetworkListener implements CommunicationListener {
    final DashboardService dashboardService;

    DashboardNetworkListener(DashboardService dashboardService) {
        this.dashboardService = dashboardService;
    }


    @Override
    public void onMessage(NetworkMessage message) {
        // The checks run in order and the first matching type wins; anything not matched falls
        // through to the generic onResponseReceived callback.
        if (message instanceof DashboardResponseMessage) {
            if (dashboardService.listener != null)
                dashboardService.listener.onWidgetsReceived(((DashboardResponseMessage) message).getWidgets());
        } else if (message instanceof RecommendationWidgetResponseMessage) {
            if (dashboardService.listener != null)
                dashboardService.listener.onWidgetsUpdated(((RecommendationWidgetResponseMessage) message).getWidgets());
        } else if (message instanceof DashboardCustomizeResponseMessage) {
            if (dashboardService.listener != null) {
                DashboardCustomizeResponseMessage responseMessageDashboard = ((DashboardCustomizeResponseMessage) message);
                dashboardService.listener.onStatusReceived(responseMessageDashboard.getStatus(), responseMessageDashboard.getReason());
            }
        } else {
            if (dashboardService.listener != null) {
                // Logged only when a listener is set, so unmatched messages that arrive with no
                // listener leave no trace here.
                Logger.logInfo("DashboardService - onResponseReceived - " + message.getClass().getSimpleName());

                dashboardService.listener.onResponseReceived(message);
            }
        }
    }

    @Override
    public void onMessageType(MessageType messageType) {

    }

    @Override
    public void onTicketError(TicketResponseErrorMessage ticketResponseErrorMessage) {
        Logger.logInfo("DashboardService - onMessageTicketError: " + ticketResponseErrorMessage);

        // Maps the numeric code of the failed request back to its message type, so that errors can
        // be filtered by request kind.
        MessageType type = MessageType.fromCode(ticketResponseErrorMessage.getMessageCode());

        if (type == MessageType.DASHBOARD_REQUEST_MESSAGE || type == MessageType.DASHBOARD_WIDGETS_REQUEST_MESSAGE) {
            if (dashboardService.listener != null) dashboardService.listener.onRequestError();
        }
    }

    @Override
    public void onComplete() {
        // stopSelf stops the started service; once it is destroyed, onDestroy removes this
        // listener from the network service and unbinds.
        dashboardService.stopSelf();
    }
}
