/*
 * Runnable that only calls onStateHidden on the given AutostopStateListener, with no response
 * attached.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class NotifyStateHiddenTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopStateListener listener;

    NotifyStateHiddenTask(AutostopNetworkListener autostopNetworkListener, AutostopStateListener autostopStateListener) {
        this.networkListener = autostopNetworkListener;
        this.listener = autostopStateListener;
    }

    @Override
    public void run() {
        this.listener.onStateHidden();
    }
}
