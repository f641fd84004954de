/*
 * Posted when an AlertCountDownTimer finishes; tells the alert's listener that this alert closed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

class TimerTickRunnable implements Runnable {
	final AlertCountDownTimer timer;

	TimerTickRunnable(AlertCountDownTimer timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		timer.alert.stateListener.onAlertClosed(timer.alert);
	}
}
