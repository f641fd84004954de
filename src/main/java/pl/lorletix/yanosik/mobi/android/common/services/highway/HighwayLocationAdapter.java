/*
 * Forwards both live and fallback fixes from the location service to
 * HighwayDetectionService.checkLocation and drops nulls. Status and satellite-count callbacks are
 * ignored, so highway detection depends only on positions.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class HighwayLocationAdapter implements LocationListener2 {

	final HighwayDetectionService owner;

	HighwayLocationAdapter(HighwayDetectionService service) {
		owner = service;
	}

	@Override
	public void onLocationChanged(Location l) {
		if (l == null) {
			return;
		}
		owner.checkLocation(l);
	}

	@Override
	public void onLastLocationChanged(Location l) {
		// Fallback fixes, which LocationService sends while GPS is not active, are checked exactly
		// like live ones.
		if (l == null) {
			return;
		}
		owner.checkLocation(l);
	}

	@Override
	public void onStatusChanged(LocationStatus s) {
	}

	@Override
	public void onCountsChanged(int used, int total) {
	}

}
