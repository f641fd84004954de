/*
 * Handles network-provider fixes for LocationService as a fallback. While the status is not ACTIVE
 * and the simulator is off, each fix gets SNTP time, becomes the fallback location and reaches
 * listeners through onLastLocationChanged.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class NetworkLocationListener implements LocationListener {

	final LocationService service;

	NetworkLocationListener(LocationService locationService) {
		service = locationService;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (!PreferenceStore.getBoolean(PreferenceKey.DEVELOPER_SIMULATOR)
				&& !SimulatorControl.running) {
			// Once GPS is ACTIVE, network fixes are dropped, so they never replace lastLocation or
			// refresh lastFixTime. sendGpsFirstFix broadcasts at most once per service instance.
			if (LocationServiceControl.status != LocationStatus.ACTIVE) {
				service.applySntpTime(location);
				LocationServiceControl.fallbackLocation = location;
				service.dispatchFallbackLocation(location);
				service.sendGpsFirstFix();
			}
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		//Intentionally left blank
	}

	@Override
	public void onProviderEnabled(String provider) {
		//Intentionally left blank
	}

	@Override
	public void onProviderDisabled(String provider) {
		//Intentionally left blank
	}

}
