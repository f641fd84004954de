/*
 * Posted by MessageCountDownTimer onto its TextMessageView, so hide() runs from that view's
 * message queue when the countdown ends.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

class HideAnimationRunnable implements Runnable {
    final MessageCountDownTimer this_;

    HideAnimationRunnable(MessageCountDownTimer messageCountDownTimer) {
        this.this_ = messageCountDownTimer;
    }

    @Override
    public void run() {
        this.this_.this_.hide();
    }
}
