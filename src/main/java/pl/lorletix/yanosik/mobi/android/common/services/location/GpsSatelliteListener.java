/*
 * On each GPS satellite-status event, counts the satellites and those used in the current fix,
 * stores the counts in LocationServiceControl and forwards them to the service's listeners. It
 * does nothing while the simulator is enabled or running.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.location.GpsSatellite;
import android.location.GpsStatus;

import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class GpsSatelliteListener implements GpsStatus.Listener {

	final LocationService service;

	GpsSatelliteListener(LocationService locationService) {
		service = locationService;
	}

	@Override
	public void onGpsStatusChanged(int event) {
		if (!PreferenceStore.getBoolean(PreferenceKey.DEVELOPER_SIMULATOR)
				&& !SimulatorControl.running) {
			switch (event) {
				case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
					// locationManager is null after the service is destroyed, so events arriving
					// late are ignored.
					if (service.locationManager != null) {
						int used = 0;
						int total = 0;
						GpsStatus gpsStatus = service.locationManager.getGpsStatus(null);
						Iterable<GpsSatellite> satellites = gpsStatus.getSatellites();
						for (GpsSatellite satellite : satellites) {
							if (satellite.usedInFix()) {
								used++;
							}
							total++;
						}

						// Example: 12 satellites with 7 in the fix give requestCount 12, failCount
						// 7 and dispatchSatellites(7, 12).
						LocationServiceControl.requestCount = total;
						LocationServiceControl.failCount = used;
						service.dispatchSatellites(used, total);
					}
					break;
				default:
					break;
			}
		}
	}

}
