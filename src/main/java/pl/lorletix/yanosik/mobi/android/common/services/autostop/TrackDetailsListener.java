/*
 * Callback for an edit acknowledgement: either acknowledged or failed.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

public interface TrackDetailsListener {
    void onEditAcknowledged();

    void onEditAckFailed();
}
