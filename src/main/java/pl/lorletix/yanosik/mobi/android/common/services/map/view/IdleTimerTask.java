/*
 * Fires the owning IdleTimer's callback on the timer thread, logging any exception, including a
 * null callback, instead of letting it end that thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import java.util.TimerTask;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class IdleTimerTask extends TimerTask {
    final IdleTimer owner;

    IdleTimerTask(IdleTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            this.owner.callback.onNaviUpdate();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
