/*
 * Animation callback for TextMessageView that chains showing to hiding. When the show animation
 * ends it starts hideTimer, so the message stays up for the timer's length before it is hidden
 * again.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.animation.Animation;

/**
 * Ends the slide-up of the message view by starting the timer that hides it again.
 */
class ShowAnimationListener implements Animation.AnimationListener {
    final TextMessageView this_;

    ShowAnimationListener(TextMessageView messageView) {
        this.this_ = messageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // show() creates the timer before it starts the animation.
        this.this_.hideTimer.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
