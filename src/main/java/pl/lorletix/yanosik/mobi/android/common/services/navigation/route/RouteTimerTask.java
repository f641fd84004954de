/*
 * Fires on the Timer's background thread after the delay and calls the owner's listener if one is
 * set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

import java.util.TimerTask;

class RouteTimerTask extends TimerTask {
    final RouteTimer owner;

    RouteTimerTask(RouteTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onTimeout();
        }
    }
}
