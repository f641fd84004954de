/*
 * Animation callback for PoiButtonsController. When the slide-out ends it hides the controller's
 * panelView, so the panel stays visible while it animates out.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the panel GONE once the slide-out animation ends.
 */
class HideAnimationListener implements Animation.AnimationListener {

	final PoiButtonsController owner;

	HideAnimationListener(PoiButtonsController poibuttonscontroller) {
		owner = poibuttonscontroller;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also removes the panel from the layout, not only from view.
		owner.panelView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
