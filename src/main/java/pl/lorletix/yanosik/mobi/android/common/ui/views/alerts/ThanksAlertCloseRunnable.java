/*
 * Posted when the thanks countdown finishes; on the UI thread it asks the owner's state listener
 * to close the owner.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

class ThanksAlertCloseRunnable implements Runnable {
    final ThanksAlertTimer timer;

    ThanksAlertCloseRunnable(final ThanksAlertTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.owner.onStateChangedListener.onClose(timer.owner);
    }
}
