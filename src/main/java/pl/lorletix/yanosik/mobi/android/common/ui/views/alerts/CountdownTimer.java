/*
 * Countdown bound to a PoiAlertView. Each tick passes the remaining whole seconds to
 * scheduleTimeout, so 4500 ms becomes 4. When the countdown finishes, it posts a
 * ClearPendingRunnable to the view's message queue.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class CountdownTimer extends Countdown {

    final PoiAlertView owner;

    CountdownTimer(PoiAlertView owner, long totalTime, long interval) {
        super(totalTime, interval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millis) {
        Logger.logInfo(" PoiNotifyBackground - onTick: " + millis);
        owner.scheduleTimeout(millis / 1000L);
    }

    @Override
    public void onFinished() {
        owner.post(new ClearPendingRunnable(this));
    }
}
