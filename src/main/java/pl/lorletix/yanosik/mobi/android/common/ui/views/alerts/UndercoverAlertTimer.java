/*
 * Countdown for an undercover alert: each tick stores the rounded seconds left in the owner's
 * status and pushes an update, and the end posts a close request.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

class UndercoverAlertTimer extends Countdown {
    final UndercoverAlertView owner;

    UndercoverAlertTimer(final UndercoverAlertView owner, long millisInFuture, long countdownInterval) {
        super(millisInFuture, countdownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(final long millis) {
        InformStatus poi = owner.getInformStatus();
        // Rounds to the nearest second: 2600 ms gives 3 and 1400 ms gives 1.
        poi.setSecToFinish((int) Math.round(millis / 1000.0));
        owner.onAlertUpdated(owner.getInformStatus());
    }

    @Override
    public void onFinished() {
        if (owner.onStateChangedListener != null) {
            owner.post(new UndercoverAlertCloseRunnable(this));
        }
    }
}
