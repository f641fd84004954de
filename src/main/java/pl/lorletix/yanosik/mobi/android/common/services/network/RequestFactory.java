/*
 * Picks the NetworkTask subclass for a request from its connection type, or returns null when
 * AppRegistry has no server URLs.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class RequestFactory {

    public static NetworkTask create(CommunicationListener listener, RequestMessage request, int retryCount, int futureRetry, long delay) {
        NetworkTask networkTask = null;
        if (AppRegistry.getServerUrls() == null)
            return null;
        Logger.logInfo("Communication " + request.getCommunicationType());
        // TICKET requests ignore the delay.
        if (request.getCommunicationType() == ConnectionType.TICKET)
            networkTask = new TicketCommunication(listener, request, retryCount, futureRetry);
        else if (request.getCommunicationType() == ConnectionType.SOCKET_KAFKA) {
            // SOCKET_KAFKA tasks take the ticket-in URL as tag and the ticket-in counter as
            // status, and also ignore the delay; only other types with a positive delay use the
            // delayed constructor.
            networkTask = new ProtoCommunication(listener, request, retryCount, futureRetry);
            networkTask.setTag(AppRegistry.getServerUrls().getTicketInUrl());
            networkTask.setStatus(AppRegistry.getServerUrls().getTicketInCounter());
        } else if (delay > 0)
            networkTask = new ProtoCommunication(listener, request, retryCount, futureRetry, delay);
        else
            networkTask = new ProtoCommunication(listener, request, retryCount, futureRetry);


        return networkTask;
    }
}
