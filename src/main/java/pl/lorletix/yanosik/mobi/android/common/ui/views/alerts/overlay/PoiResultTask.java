/*
 * Applies one nearest-POI status to the service's alert view. For a real POI it shows and updates
 * the view; when there is none, it clears the distance and hides the POI view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformState;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class PoiResultTask implements Runnable {

	final PoiOverlayListener listener;
	private final InformStatus poi;

	PoiResultTask(PoiOverlayListener listener, InformStatus informStatus) {
		this.listener = listener;
		poi = informStatus;
	}

	@Override
	public void run() {
		try {
			// A null status is handled the same way as NO_POI.
			if (poi != null && poi.getState() != InformState.NO_POI) {
				listener.service.alertView.setPoiViewVisibility(true);
				listener.service.alertView.updateInformStatus(poi);
				// The icon changes only when the status has zero delay and a non-null type.
				if (poi.getDelay() == 0L) {
					PoiType type = poi.getPoiType();
					if (type != null) {
						int imageRes = type.getIconResource();
						// currentImageRes caches the last icon id so an unchanged icon is not set
						// again. showWindow resets it to -1 to force the next update.
						if (imageRes != listener.service.currentImageRes) {
							listener.service.currentImageRes = imageRes;
							listener.service.poiImage.setImageResource(imageRes);
						}
					}
				}
			} else {
				listener.service.alertView.clearDistance();
				listener.service.alertView.setPoiViewVisibility(false);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
