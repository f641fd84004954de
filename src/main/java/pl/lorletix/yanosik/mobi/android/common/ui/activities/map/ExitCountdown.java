/*
 * Countdown that ignores its ticks. When it finishes, it sets result code -7 on the summary
 * control's activity and finishes that activity. SummaryMapControl starts it when the device moves
 * slowly.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

class ExitCountdown extends Countdown {

	final SummaryMapControl owner;

	ExitCountdown(SummaryMapControl summaryMapActivity,
                  long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		owner = summaryMapActivity;
	}

	@Override
	public void onTick(long millisUntil) {

	}

	@Override
	public void onFinished() {
		owner.activity.setResult(-7);
		owner.activity.finish();

	}
}
