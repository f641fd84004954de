/*
 * Click handler for the panel background. It hides the owning controller's panel with animation
 * when built with hide true, and otherwise ignores clicks.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.buttons;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {


	final PoiButtonsController owner;
	private final boolean hideOnClick;

	HideOnClickListener(PoiButtonsController poibuttonscontroller, boolean hide) {
		owner = poibuttonscontroller;
		hideOnClick = hide;
	}

	@Override
	public void onClick(View view) {
		if (hideOnClick)
			owner.hide(true);
	}
}
