/*
 * Runnable that only calls onStateShown on the given AutostopStateListener, with no response
 * attached.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class NotifyStateShownTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopStateListener listener;

    NotifyStateShownTask(AutostopNetworkListener autostopNetworkListener, AutostopStateListener autostopStateListener) {
        this.networkListener = autostopNetworkListener;
        this.listener = autostopStateListener;
    }

    @Override
    public void run() {
        this.listener.onStateShown();
    }
}
