/*
 * Runnable that calls onStateHidden on the given AutostopStateListener, the same call
 * NotifyStateHiddenTask makes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class StateHiddenResponseTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopStateListener listener;

    StateHiddenResponseTask(AutostopNetworkListener autostopNetworkListener, AutostopStateListener autostopStateListener) {
        this.networkListener = autostopNetworkListener;
        this.listener = autostopStateListener;
    }

    @Override
    public void run() {
        this.listener.onStateHidden();
    }
}
