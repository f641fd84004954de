/*
 * Posted when the undercover countdown finishes; on the UI thread it asks the owner's state
 * listener to close the owner.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

class UndercoverAlertCloseRunnable implements Runnable {
    final UndercoverAlertTimer timer;

    UndercoverAlertCloseRunnable(final UndercoverAlertTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.owner.onStateChangedListener.onClose(timer.owner);
    }
}
