/*
 * Holds a static hook for a failed message type; its body does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

public class NetworkUtils {
    public static void handleMessageType(MessageType messageType) {
    }
}
