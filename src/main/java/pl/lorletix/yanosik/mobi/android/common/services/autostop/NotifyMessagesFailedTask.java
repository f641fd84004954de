/*
 * Runnable that only calls onMessagesFailed on the given TrackDeleteListener, without any response
 * data.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class NotifyMessagesFailedTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final TrackDeleteListener listener;

    NotifyMessagesFailedTask(AutostopNetworkListener autostopNetworkListener, TrackDeleteListener trackDeleteListener) {
        this.networkListener = autostopNetworkListener;
        this.listener = trackDeleteListener;
    }

    @Override
    public void run() {
        this.listener.onMessagesFailed();
    }
}
