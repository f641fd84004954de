/*
 * Forwards each new location fix to the TrackService it was built with, through handleLocation.
 * The last-location, status and count callbacks are accepted and ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class LocationTrackListener implements LocationListener2 {

	/**
	 * Set once in the constructor, and every fix is passed straight to it.
	 */
	final TrackService trackService;

	LocationTrackListener(TrackService trackService) {
		this.trackService = trackService;
	}

	@Override
	public void onLocationChanged(Location location) {
		trackService.handleLocation(location);
	}

	@Override
	public void onLastLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(LocationStatus status) {
	}

	@Override
	public void onCountsChanged(int locationTrackCount, int locationTrackCountInPeriod) {
	}

}
