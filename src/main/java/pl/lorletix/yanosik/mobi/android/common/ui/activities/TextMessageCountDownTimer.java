/*
 * Countdown that closes the TextMessageActivity when it finishes. Ticks are ignored, so only the
 * total duration matters here.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

class TextMessageCountDownTimer extends Countdown {

	final TextMessageActivity activity;
	
	TextMessageCountDownTimer(TextMessageActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		
		this.activity = activity;
	}
	
	@Override
	public void onFinished() {
		activity.closeActivity();
	}
	
	@Override
	public void onTick(long remaining) {
		
	}
}
