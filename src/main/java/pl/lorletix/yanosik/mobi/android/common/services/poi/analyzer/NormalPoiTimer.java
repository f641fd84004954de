/*
 * Countdown that writes the rounded remaining seconds into its owner on each tick and closes the
 * owner when it runs out.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class NormalPoiTimer extends Countdown {
    final NormalPoiInfo owner;

    NormalPoiTimer(final NormalPoiInfo owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.logInfo("NormalPoiInfo - onTick: " + millisUntilFinished);
        // Rounds to the nearest second, e.g. 29 600 ms gives 30 and 29 400 ms gives 29.
        owner.remainingSeconds = (int) Math.round(millisUntilFinished / 1_000.0);
    }

    @Override
    public void onFinished() {
        owner.close();
    }
}
