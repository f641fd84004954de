/*
 * Counts down from 30 to 1 on whatever thread runs it, one second per step. It reports each value
 * and then the finish to a ClockListener that may be detached at any time.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class PoiClockTask implements Runnable {
    final PoiNotifyActivity activity;

    private ClockListener clockListener;

    public PoiClockTask(PoiNotifyActivity activity, ClockListener clockListener) {
        this.activity = activity;
        this.clockListener = clockListener;
    }

    /**
     * Once this is null, the checks in run skip every later tick and the finish, so clearing
     * mid-countdown silences the listener.
     */
    public void clearListener() {
        this.clockListener = null;
    }

    @Override
    public void run() {
        try {
            Logger.logInfo("PoiNotifyDialog -> ClockTask -> Start");
            // i runs 30 down to 1, so onTick sees 30 first and never 0. The whole loop takes about
            // 30 seconds.
            for (int i = 30; i > 0; i--) {
                Logger.logInfo("PoiNotifyDialog -> ClockTask: " + i);
                if (this.clockListener != null)
                    this.clockListener.onTick(i);
                TimeUnit.SECONDS.sleep(1);
            }
            if (this.clockListener != null)
                this.clockListener.onFinish();
        } catch (final InterruptedException e) {
            Logger.logError("PoiNotifyDialog -> ClockTask -> Interrupted");
        } finally {
            activity.releaseExecutor();
            clearListener();
        }
    }
}
