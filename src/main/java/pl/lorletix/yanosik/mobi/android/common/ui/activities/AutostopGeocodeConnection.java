/*
 * Connects AutostopTracksActivity to the bound geocode service. When the binding completes, it
 * takes the service out of the binder, stores it on the activity, and gives it to both the start
 * and destination autocomplete adapters so they can look up places.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.geocode.GeocodeBinder;

class AutostopGeocodeConnection implements ServiceConnection {

    final AutostopTracksActivity activity;
    
    AutostopGeocodeConnection(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder iservice) {
	Logger.logInfo("AutostopGeocodeService connected");
	// The cast relies on the binder coming from the GeocodeService2 binding that logResume makes
	// with this connection. Storing the service on the activity is also what lets logPause detect
	// an active binding and unbind.
	activity.geocodeService = ((GeocodeBinder) iservice).getService();
	// Both adapters receive the same service instance, so the start and destination fields look up
	// suggestions through one binding.
	activity.tripFromAdapter.setGeocodeService(activity.geocodeService);
	activity.tripToAdapter.setGeocodeService(activity.geocodeService);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
	
    }
}
