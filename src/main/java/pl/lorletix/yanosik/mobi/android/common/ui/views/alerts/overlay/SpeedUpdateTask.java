/*
 * Runs on the service handler and shows the most recent known speed in the overlay's speed view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;

class SpeedUpdateTask implements Runnable {

	final OverlayLocationListener listener;

	SpeedUpdateTask(OverlayLocationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// Without a stored location nothing changes, so the view keeps its last value.
			if (LocationServiceControl.lastLocation != null) {
				// Location.getSpeed is in metres per second and is converted to km/h for display;
				// any failure is logged.
				listener.service.speedView.setSpeed(SpeedUnits.msToKmh(LocationServiceControl.lastLocation.getSpeed()));
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
