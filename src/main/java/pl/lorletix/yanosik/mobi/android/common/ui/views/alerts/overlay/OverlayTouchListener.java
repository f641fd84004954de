/*
 * Forwards every touch on the overlay's buttons and top bar to the service's gesture detector and
 * returns the detector's result, so the view consumes only the events the detector handled.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.view.MotionEvent;
import android.view.View;

class OverlayTouchListener implements View.OnTouchListener {

	final AlertOverlayService service;

	OverlayTouchListener(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return service.gestureDetector.onTouchEvent(event);
	}

}
