/*
 * Feeds location updates from LocationService into the service's zone check. Both new and
 * last-known fixes go to checkLocation, null fixes are dropped, and request counts and status
 * changes are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class CarParkLocationListener implements LocationListener2 {
	final CarParkDetectionService service;

	CarParkLocationListener(CarParkDetectionService service) {
		this.service = service;
	}

	@Override
	public void onCountsChanged(int requests, int failures) { /* Do nothing */ }

	@Override
	public void onLocationChanged(Location location) { 
		// Null fixes are skipped because checkLocation builds Coordinates from the location
		// without checking it.
		if (location  != null) {
			service.checkLocation(location);
		}
	}

	@Override
	public void onLastLocationChanged(Location location) {
		if (location  != null) {
			service.checkLocation(location);
		}
	}

	@Override
	public void onStatusChanged(LocationStatus status) { /* Do nothing */ }
	
}
