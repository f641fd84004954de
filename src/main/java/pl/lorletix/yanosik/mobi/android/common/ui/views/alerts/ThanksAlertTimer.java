/*
 * Countdown for a thanks alert: on each tick it writes the rounded remaining seconds into the
 * alert's status and pushes an update, and when time runs out it posts a close request.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

class ThanksAlertTimer extends Countdown {
    final ThanksAlertView owner;

    ThanksAlertTimer(final ThanksAlertView owner, long millisInFuture, long countdownInterval) {
        super(millisInFuture, countdownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(final long millis) {
        InformStatus poi = owner.getInformStatus();
        // Rounds to the nearest second: 9500 ms becomes 10 and 4400 ms becomes 4.
        poi.setSecToFinish((int) Math.round(millis / 1000.0));
        owner.onAlertUpdated(owner.getInformStatus());
    }

    @Override
    public void onFinished() {
        // The listener is checked here, and ThanksAlertCloseRunnable dereferences it again when it
        // runs.
        if (owner.onStateChangedListener != null) {
            owner.post(new ThanksAlertCloseRunnable(this));
        }
    }
}
