/*
 * Runnable that maps a save-phone response onto a ConnectionErrorListener, calling onPhoneSaved or
 * onPhoneSaveFailed depending on the response status.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSaveYanosikPhoneResponseMessage;

class DeliverPhoneSaveResultTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopSaveYanosikPhoneResponseMessage response;
    private final ConnectionErrorListener listener;

    DeliverPhoneSaveResultTask(AutostopNetworkListener autostopNetworkListener, AutostopSaveYanosikPhoneResponseMessage autostopSaveYanosikPhoneResponseMessage, ConnectionErrorListener connectionErrorListener) {
        this.networkListener = autostopNetworkListener;
        this.response = autostopSaveYanosikPhoneResponseMessage;
        this.listener = connectionErrorListener;
    }

    @Override
    public void run() {
        // A status of 0 is the only success value; every other status reports a failed save.
        if (this.response.getStatus() == 0) {
            this.listener.onPhoneSaved();
        } else {
            this.listener.onPhoneSaveFailed();
        }
    }
}
