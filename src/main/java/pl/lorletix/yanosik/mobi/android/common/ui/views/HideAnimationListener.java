/*
 * Animation callback for TextMessageView. Only the end of the hide animation matters: there it
 * sets the view GONE, so the view stays visible while it slides and disappears after.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the slide-down of the message view: hide() only animates, so the view is set to GONE here.
 */
class HideAnimationListener implements Animation.AnimationListener {
    final TextMessageView this_;

    HideAnimationListener(TextMessageView messageView) {
        this.this_ = messageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also frees its space in the layout.
        this.this_.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
