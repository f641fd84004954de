/*
 * A Countdown that closes an activity after a delay. For example, sec 5 gives 5000 ms in total
 * with ticks every 1000 ms.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

/**
 * Starts itself and closes the activity once the given seconds run out. Ticks are ignored.
 */
class CloseCountdown extends Countdown {
	final Activity activity;

	CloseCountdown(Activity activity, int sec) {
		super(TimeUnit.SECONDS.toMillis(sec), TimeUnit.SECONDS.toMillis(1));
		this.activity = activity;
		// Creating the object already starts the countdown, so no separate start call is needed.
		start();
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinished() {
		activity.finish();
	}
}
