/*
 * Countdown that finishes MessageInfoActivity when it expires. Ticks are ignored, so only the
 * total duration passed to the constructor affects behavior.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

class FinishCountdownTimer extends Countdown {
    final MessageInfoActivity activity;

    FinishCountdownTimer(MessageInfoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinished() {
        activity.finish();
    }
}
