/*
 * Countdown tied to one alert: each tick stores the remaining whole seconds in the alert's
 * InformStatus and queues a refresh, and finishing posts a close callback when a listener exists.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

class AlertCountDownTimer extends Countdown {
	final PoiAlertBackgroundView alert;

	AlertCountDownTimer(PoiAlertBackgroundView alert, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.alert = alert;
	}

	@Override
	public void onFinished() {
		if (alert.stateListener != null) {
			alert.post(new TimerTickRunnable(this));
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Rounded to the nearest second: 9600 ms gives 10, while 9400 ms gives 9.
		int secs = (int) Math.round(millisUntilFinished / 1000.0);
		alert.informStatus.setSecToFinish(secs);
		alert.postUpdate(alert.informStatus);
	}
}
