/*
 * Runnable that only calls onRoutesFailed on the given AutostopRoutesListener; it holds no
 * response, so the listener gets no detail.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class NotifyRoutesFailedTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopRoutesListener listener;

    NotifyRoutesFailedTask(AutostopNetworkListener autostopNetworkListener, AutostopRoutesListener autostopRoutesListener) {
        this.networkListener = autostopNetworkListener;
        this.listener = autostopRoutesListener;
    }

    @Override
    public void run() {
        this.listener.onRoutesFailed();
    }
}
