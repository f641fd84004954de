/*
 * On click, asks the GPS provider to drop its aiding data and to inject fresh XTRA and time data.
 * It logs each command's result, shows a short toast and disables the button.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.app.Service;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class GpsResetClickListener implements View.OnClickListener {
	
	final AppPreferenceActivity activity;

	GpsResetClickListener(AppPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LocationManager lm = (LocationManager)activity.getSystemService(Service.LOCATION_SERVICE);
		// Returns whether the provider accepted the command; the value is only logged.
		boolean gpsFlag = lm.sendExtraCommand(LocationManager.GPS_PROVIDER, "delete_aiding_data", null);
		
		Logger.logInfo( "LocationManager - delete_aiding_data: " + gpsFlag );
		
		// One empty Bundle is passed to both injection commands.
		Bundle b = new Bundle();
		boolean s = lm.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", b);
		Logger.logInfo( "LocationManager - force_xtra_injection: " + s );
		
		s = lm.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_time_injection", b);
		Logger.logInfo( "LocationManager - force_time_injection: " + s );
		
		// The toast is shown whatever the commands returned.
		Toast.makeText(activity.getApplicationContext(), StringResources.gps_reset, Toast.LENGTH_SHORT).show();
		
		// Disabling the clicked view allows only one reset per screen instance.
		v.setEnabled(false);
	}

}
