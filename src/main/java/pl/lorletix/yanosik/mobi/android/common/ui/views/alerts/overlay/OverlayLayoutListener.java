/*
 * Watches each global layout pass of the overlay's root layout. Whenever the height changes, it
 * records the old and new height in the service and calls shiftWindow, which moves the window by
 * half the difference.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.view.View;
import android.view.ViewTreeObserver;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class OverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final AlertOverlayService service;

	OverlayLayoutListener(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public void onGlobalLayout() {
		try {
			if (service.rootLayout.getHeight() > 0) {
				if (service.previousHeight == -1) {
					service.previousHeight = service.rootLayout.getHeight();
					AlertOverlayService.viewHeight = service.rootLayout.getHeight();
				}
			}
			// Example: going from 300 to 400 pixels sets previousHeight to 300 and lastHeight to
			// 400, so shiftWindow moves y by 50.
			if (service.lastHeight != service.rootLayout.getHeight()) {
				service.previousHeight = service.lastHeight;
				service.lastHeight = service.rootLayout.getHeight();
				service.shiftWindow();
			}
			// Keeps the root layout visible after every layout pass.
			service.rootLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
