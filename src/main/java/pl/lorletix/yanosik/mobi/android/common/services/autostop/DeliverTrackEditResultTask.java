/*
 * Runnable that delivers a track-edit response to an AutostopTrackListener, passing on the edit
 * type on success or reporting failure otherwise.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditResponseMessage;

class DeliverTrackEditResultTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopTrackEditResponseMessage response;
    private final AutostopTrackListener listener;

    DeliverTrackEditResultTask(AutostopNetworkListener autostopNetworkListener, AutostopTrackEditResponseMessage autostopTrackEditResponseMessage, AutostopTrackListener autostopTrackListener) {
        this.networkListener = autostopNetworkListener;
        this.response = autostopTrackEditResponseMessage;
        this.listener = autostopTrackListener;
    }

    @Override
    public void run() {
        // The edit type is read only when the status is 0; any other status calls
        // onTrackEditFailed and never reads it.
        if (this.response.getStatus() == 0) {
            this.listener.onTrackEdited(this.response.getEditType());
        } else {
            this.listener.onTrackEditFailed();
        }
    }
}
