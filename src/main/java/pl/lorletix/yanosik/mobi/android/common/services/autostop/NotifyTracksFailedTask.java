/*
 * Runnable that only calls onTracksFailed on the given AutostopTracksListener; no response or
 * status is passed along.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class NotifyTracksFailedTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopTracksListener listener;

    NotifyTracksFailedTask(AutostopNetworkListener autostopNetworkListener, AutostopTracksListener autostopTracksListener) {
        this.networkListener = autostopNetworkListener;
        this.listener = autostopTracksListener;
    }

    @Override
    public void run() {
        this.listener.onTracksFailed();
    }
}
