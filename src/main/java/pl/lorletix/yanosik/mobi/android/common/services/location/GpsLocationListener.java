/*
 * Receives GPS provider fixes for LocationService and passes each one to publishLocation, except
 * while the developer simulator is enabled or running. On a fix when the startup state asks for an
 * activity, it also opens the settings activity once per service instance.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.config.startup.StartupState;
import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class GpsLocationListener implements LocationListener {

	final LocationService service;

	GpsLocationListener(LocationService locationService) {
		service = locationService;
	}

	@Override
	public void onLocationChanged(Location location) {
		// activityStarted lives on the service, so the launch happens at most once per service
		// instance. FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
		// context.
		if (StartupState.shouldLaunchActivity() && !service.activityStarted) {
			service.activityStarted = true;
			Intent in = new Intent(YanosikApplication.appContext, AppRegistry.getSettingsActivityClass());
			in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			YanosikApplication.appContext.startActivity(in);
		}
		if (!PreferenceStore.getBoolean(PreferenceKey.DEVELOPER_SIMULATOR)
				&& !SimulatorControl.running) {
			// startLocationUpdates reads this flag and zeroes the speed of the cached GPS location
			// only while no live fix has arrived.
			service.gpsLocationReceived = true;
			service.publishLocation(location);
		}
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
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
