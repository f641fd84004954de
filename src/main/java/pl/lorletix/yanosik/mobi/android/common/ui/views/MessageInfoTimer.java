/*
 * Auto-dismiss timer for the message banner: its ticks do nothing, and when the countdown finishes
 * it hides the banner through MessageInfoView.hide.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

class MessageInfoTimer extends Countdown {

    MessageInfoTimer(long totalTime, long interval) {
        super(totalTime, interval);
    }

    @Override
    public void onTick(long timeLeft) {

    }

    @Override
    public void onFinished() {
        MessageInfoView.hide();
    }
}
