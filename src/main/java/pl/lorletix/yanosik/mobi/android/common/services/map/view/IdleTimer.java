/*
 * Runs a one-shot countdown of 3 * 60 * 1000 = 180000 ms on a java.util.Timer, which calls the
 * listener's onNaviUpdate through IdleTimerTask; restart cancels the previous timer first, so only
 * the newest countdown can fire.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import java.util.Timer;

public class IdleTimer {

    NaviUpdateListener callback;
    private Timer timer;

    public IdleTimer(NaviUpdateListener callback) {
        this.callback = callback;
    }

    public void restart(){
        cancel();

        timer = new Timer();
        timer.schedule(new IdleTimerTask(this), 3 * 60 * 1000);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}
