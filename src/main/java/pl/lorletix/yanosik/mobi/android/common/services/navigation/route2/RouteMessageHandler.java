/*
 * Receives network callbacks for the route service and turns them into route state changes. Route
 * and segment-detail responses go to the service's handlers. Connection responses, send failures
 * and ticket errors for navigation, segment-detail and route-update requests reset the status to
 * NONE, show the recalculate prompt and clear the updating flag; ticket errors first retry through
 * the service's retry scheduler while tries remain. Each handled message ends with one
 * releaseService call, which balances the bind count raised when the request was sent.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route2;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.SegmentDetailsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Registered on the network service when the binding connects and removed when releaseService
 * unbinds, so it only hears messages during that time.
 */
class RouteMessageHandler implements CommunicationListener {

    final RouteService routeService;

    RouteMessageHandler(RouteService routeService) {
        this.routeService = routeService;
    }

    @Override
    public void onMessage(NetworkMessage message) {
        Logger.logInfo("RouteService - onMessageReceived: " + message);
        // The response handler runs before the release, so any detail request it sends raises the
        // bind count first and the binding survives until that reply arrives.
        if (message instanceof RouteResponseMessage) {
            routeService.handleRouteResponse((RouteResponseMessage)message);
            routeService.releaseService();
        } else if (message instanceof SegmentDetailsResponseMessage) {
            routeService.handleSegmentDetailsResponse((SegmentDetailsResponseMessage)message);
            routeService.releaseService();
        } else if (message instanceof ConnectionResponseMessage) {
            ConnectionResponseMessage conResponse = (ConnectionResponseMessage)message;
            // Only connection responses for the three route request types are handled; any other
            // type leaves status and binding untouched.
            if (conResponse.getConnection().equals(MessageType.NAVIGATION_REQUEST)
                    || conResponse.getConnection().equals(MessageType.SEGMENT_DETAILS_REQUEST)
                    || conResponse.getConnection().equals(MessageType.ROUTE_UPDATE_REQUEST)) {
                routeService.setRouteStatus(RouteStatus.NONE);
                routeService.getNaviData().showRecalculate();
                routeService.updating = false;
                routeService.releaseService();
            }
        }
    }

    @Override
    public void onMessageType(MessageType messageType) {
        // Navigation, details and update failures are handled, as their connection responses are.
        // Other types leave status and binding unchanged.
        Logger.logInfo("RouteService - onMessageFail: " + messageType.name());
        if (messageType == MessageType.NAVIGATION_REQUEST) {
            routeService.setRouteStatus(RouteStatus.NONE);
            routeService.getNaviData().showRecalculate();
            routeService.updating = false;
            routeService.releaseService();
        } else if (messageType == MessageType.SEGMENT_DETAILS_REQUEST
                || messageType == MessageType.ROUTE_UPDATE_REQUEST) {
            routeService.setRouteStatus(RouteStatus.NONE);
            routeService.getNaviData().showRecalculate();
            routeService.updating = false;
            routeService.releaseService();
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage responseErrorMessage) {
        Logger.logInfo("RouteService - onMessageTicketError: " + responseErrorMessage);
        // The error carries a numeric message code, which is mapped back to a request type so that
        // errors for unrelated requests are ignored.
        MessageType messageType = MessageType.fromCode(responseErrorMessage.getMessageCode());
        if (messageType.equals(MessageType.NAVIGATION_REQUEST)
                || messageType.equals(MessageType.ROUTE_UPDATE_REQUEST)
                || messageType.equals(MessageType.SEGMENT_DETAILS_REQUEST)) {
            Logger.logInfo("RouteService - tryCounter: " + routeService.maxTries + " failCounter: " + routeService.failCount);
            // With maxTries 3 and failCount starting at 0, the first three errors schedule retries
            // (failCount becomes 1, 2, 3), and the fourth finds 3 - 3 = 0, shows the recalculate
            // prompt and zeroes both counters.
            if (routeService.maxTries - routeService.failCount == 0) {
                Logger.logInfo("RouteService - 3 failures, error");
                routeService.maxTries = 0;
                routeService.failCount = 0;
                routeService.getNaviData().showRecalculate();
                routeService.updating = false;
            } else {
                Logger.logInfo("RouteService - trying to calculate route argain");
                routeService.failCount++;
                routeService.updating = false;
                // The retry scheduler was built with the route service as its timeout listener,
                // and its onTimeout restarts the route toward the stored destination.
                routeService.retryScheduler.start();
            }
            // Released in both branches; a retry sends a fresh request, which raises the count
            // again or binds anew.
            routeService.releaseService();
        }
    }

    @Override
    public void onComplete() {
    }
}
