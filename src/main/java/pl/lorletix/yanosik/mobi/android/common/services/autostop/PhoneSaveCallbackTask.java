/*
 * A Runnable posted through UiThread.post for each phone listener when the network listener is
 * told of the save-phone request type, and running it calls onPhoneSaveFailed.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

class PhoneSaveCallbackTask implements Runnable {

    final AutostopNetworkListener owner;
    private final ConnectionErrorListener listener;

    PhoneSaveCallbackTask(AutostopNetworkListener owner, ConnectionErrorListener listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPhoneSaveFailed();
    }
}
