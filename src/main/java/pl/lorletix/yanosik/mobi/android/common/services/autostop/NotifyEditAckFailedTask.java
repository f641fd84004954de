/*
 * Runnable that only calls onEditAckFailed on the given TrackDetailsListener; it carries no
 * response, so no status reaches the listener.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class NotifyEditAckFailedTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final TrackDetailsListener listener;

    NotifyEditAckFailedTask(AutostopNetworkListener autostopNetworkListener, TrackDetailsListener trackDetailsListener) {
        this.networkListener = autostopNetworkListener;
        this.listener = trackDetailsListener;
    }

    @Override
    public void run() {
        this.listener.onEditAckFailed();
    }
}
