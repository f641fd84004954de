/*
 * Receives nearest-POI status changes and posts each one, which may be null, as a PoiResultTask to
 * the service handler, so the alert view is updated on that thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatusListener;

class PoiOverlayListener implements InformStatusListener {

	final AlertOverlayService service;

	PoiOverlayListener(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public void onNearestStatusChanged(InformStatus informStatus) {
		service.handler.post(new PoiResultTask(this, informStatus));
	}

}
