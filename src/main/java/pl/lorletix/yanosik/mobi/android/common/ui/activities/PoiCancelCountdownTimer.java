/*
 * Countdown that drives the POI cancel screen. Each tick logs the remaining time and passes the
 * whole seconds to showSeconds; when it finishes it calls sendNotificationAndClose.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class PoiCancelCountdownTimer extends Countdown {
	
	final PoiCancelActivity activity;

	PoiCancelCountdownTimer(PoiCancelActivity activity, long milissinFuture, long countDownInterval) {
		super(milissinFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {

        Logger.logInfo(" PoiCancelActivity - onTick: "+millisUntilFinished );

        // Integer division truncates, so 4999 ms shows as 4.
        activity.showSeconds(millisUntilFinished / 1000);
	}

	@Override
	public void onFinished() {
		activity.sendNotificationAndClose();
	}
}
