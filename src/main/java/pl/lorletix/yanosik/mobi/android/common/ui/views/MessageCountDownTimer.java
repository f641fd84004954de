/*
 * Countdown that closes a TextMessageView automatically. Each tick only logs the milliseconds
 * left; on finish it posts a HideAnimationRunnable to the view, so hide() runs from the view's
 * queue rather than inside the timer callback.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.os.CountDownTimer;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class MessageCountDownTimer extends CountDownTimer {
    final TextMessageView this_;

    MessageCountDownTimer(TextMessageView messageView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.this_ = messageView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.logInfo("TextMessageView - count down timer(" + millisUntilFinished + ")");
    }

    @Override
    public void onFinish() {
        Logger.logInfo("TextMessageView - count down limit reached");
        this_.post(new HideAnimationRunnable(this));
    }
}
