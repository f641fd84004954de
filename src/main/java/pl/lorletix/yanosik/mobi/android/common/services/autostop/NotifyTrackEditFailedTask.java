/*
 * Runnable that only calls onTrackEditFailed on the given AutostopTrackListener; no response or
 * status is passed along.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class NotifyTrackEditFailedTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopTrackListener listener;

    NotifyTrackEditFailedTask(AutostopNetworkListener autostopNetworkListener, AutostopTrackListener autostopTrackListener) {
        this.networkListener = autostopNetworkListener;
        this.listener = autostopTrackListener;
    }

    @Override
    public void run() {
        this.listener.onTrackEditFailed();
    }
}
