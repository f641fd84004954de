package pl.lorletix.yanosik.mobi.android.common.services.network;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;

public interface CommunicationListener {

    /**
     * on successfull protocol exchange
     *
     * @param message Parsed network response
     */
    void onMessage(NetworkMessage message);

    /**
     * on error
     *
     * @param messageType Type of the request that failed
     */
    void onMessageType(MessageType messageType);

    /**
     * Receives ticket errors from the server. One is also built locally when a SOCKET_KAFKA host
     * cannot be resolved.
     */
    void onTicketError(TicketResponseErrorMessage message);

    void onComplete();
}
