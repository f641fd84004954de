/*
 * On each location update, posts a SpeedUpdateTask to the service handler so the speed display is
 * changed on that handler's thread. The status, last-location and satellite-count callbacks do
 * nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class OverlayLocationListener implements LocationListener2 {

	final AlertOverlayService service;

	OverlayLocationListener(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public void onStatusChanged(LocationStatus status) {

	}

	@Override
	public void onLocationChanged(Location location) {
		// The given location is not passed on; the task reads LocationServiceControl.lastLocation
		// instead.
		service.handler.post(new SpeedUpdateTask(this));
	}

	@Override
	public void onLastLocationChanged(Location location) {

	}

	@Override
	public void onCountsChanged(int updatedSatsUsed, int updatedSatsTotal) {

	}

}
