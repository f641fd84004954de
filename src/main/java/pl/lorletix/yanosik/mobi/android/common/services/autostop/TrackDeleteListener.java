/*
 * Callback for a messages request: a flag telling whether anything arrived, or a failure.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

public interface TrackDeleteListener {
    void onMessagesFailed();

    void onMessagesReceived(boolean hasNewMessages);
}
