/*
 * Runs on the background thread started by fetchCurrentLocation. It finds a location, first from
 * LocationServiceControl and then from the network provider's last known fix. If one is found, it
 * sends a location request whose reply goes to NetworkCityListener. If neither source has a
 * location, nothing is sent.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestFactory;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.LocationRequestMessage;

class CurrentLocationRunnable implements Runnable {

    final AutostopTracksActivity activity;
    
    CurrentLocationRunnable(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
	Location location = LocationServiceControl.getBestLocation();
	if (location == null) {
	    // Fallback used only when the best location is missing. It may also return null, and then
	    // nothing happens.
	    location = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}

	if (location != null) {
	    LocationRequestMessage networkRequest = new LocationRequestMessage();
	    // The name is the latitude and longitude joined by a comma, for example 1.5 and 2.25 give
	    // "1.5,2.25".
	    networkRequest.setName(location.getLatitude() + "," + location.getLongitude());
	    networkRequest.setCoordinates(new Coordinates(location));
	    // The timeouts are in milliseconds: 4 seconds to connect and 5 seconds to read.
	    networkRequest.setConnectionTimeout(4000);
	    networkRequest.setReadTimeout(5000);
	    
	    // run() is invoked directly, so the request executes in place on this background thread
	    // rather than on the UI thread.
	    RequestFactory.create(new NetworkCityListener(this), networkRequest, 2, 0, 2000L).run();
	}
    }
}
