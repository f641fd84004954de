/*
 * Runnable that turns an edit-acknowledgement response into exactly one TrackDetailsListener call,
 * chosen by the response status.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditAckResponseMessage;

class DeliverEditAckResultTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopTrackEditAckResponseMessage response;
    private final TrackDetailsListener listener;

    DeliverEditAckResultTask(AutostopNetworkListener autostopNetworkListener, AutostopTrackEditAckResponseMessage autostopTrackEditAckResponseMessage, TrackDetailsListener trackDetailsListener) {
        this.networkListener = autostopNetworkListener;
        this.response = autostopTrackEditAckResponseMessage;
        this.listener = trackDetailsListener;
    }

    @Override
    public void run() {
        // Only a status of 0 counts as acknowledged; any other value, negative or positive, goes
        // to onEditAckFailed.
        if (this.response.getStatus() == 0) {
            this.listener.onEditAcknowledged();
        } else {
            this.listener.onEditAckFailed();
        }
    }
}
