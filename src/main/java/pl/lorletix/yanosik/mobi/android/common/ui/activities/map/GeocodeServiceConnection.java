/*
 * Links the geocoding service to SummaryMapActivity. On connection it casts the binder to
 * GeocodeBinder and stores the service in the activity's geocodeService field.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeBinder;

class GeocodeServiceConnection implements ServiceConnection {

	final SummaryMapActivity activity;

	GeocodeServiceConnection(SummaryMapActivity summaryMapActivity) {
		activity = summaryMapActivity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// If the bound service returns any other binder type, the cast throws ClassCastException.
		activity.geocodeService = ((GeocodeBinder) service).getService();
		
	}

	/**
	 * Disconnection leaves geocodeService as it was.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
		
		
	}

}
