/*
 * Drives periodic route updates: start replaces any running java.util.Timer with one that fires
 * after 15 minutes (15 * 60 * 1000 = 900000 ms) and every 15 minutes after that, until stop.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route2;

import java.util.Timer;

public class UpdateTimer {

    RouteUpdateListener updateListener;
    private Timer timer;

    public UpdateTimer(RouteUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void start() {
        stop();
        timer = new Timer();
        timer.schedule(new UpdateTimerTask(this), 15 * 60 * 1000, 15 * 60 * 1000);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
