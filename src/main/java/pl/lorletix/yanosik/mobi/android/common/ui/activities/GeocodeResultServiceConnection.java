/*
 * On binding, stores the geocode service in the activity, registers the activity as its listener,
 * then sets up the controls; disconnection does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeBinder;

class GeocodeResultServiceConnection implements ServiceConnection {
    final GeocodeResultActivity activity;

    GeocodeResultServiceConnection(GeocodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        activity.geocodeService = ((GeocodeBinder) service).getService();
        activity.geocodeService.addListener(activity);
        // Runs last so setupControls finds geocodeService already set.
        activity.setupControls();
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
    }
}
