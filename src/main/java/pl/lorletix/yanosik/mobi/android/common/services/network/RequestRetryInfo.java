/*
 * Plain pair of a message type and its retry delay, held in public fields.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

public class RequestRetryInfo {
    public MessageType type;
    public long retryDelay;
}
