/*
 * Runs a one-shot five-second timeout: start cancels any pending timer and schedules a
 * RouteTimerTask 5000 ms later on a new Timer, whose thread calls the listener. stop cancels it,
 * and calling start again restarts the countdown.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

import java.util.Timer;

public class RouteTimer {
    private Timer timer;
    TimeoutListener listener;

    public RouteTimer(TimeoutListener listener) {
        this.listener = listener;
    }

    public void start() {
        stop();

        timer = new Timer();
        timer.schedule(new RouteTimerTask(this), 5000L);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
