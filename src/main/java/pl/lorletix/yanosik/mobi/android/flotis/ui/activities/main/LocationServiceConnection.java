/*
 * Completes the location-service binding requested in bindServices. On connect it stores the
 * service on the owner, registers the owner's locationListener with it and asks it to refresh its
 * listeners.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class LocationServiceConnection implements ServiceConnection {

    final PrimaryControl owner;

    LocationServiceConnection(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(final ComponentName name, IBinder service) {
        // onStop checks this reference before removing the listener and unbinding. Nothing in this
        // class clears it on disconnect.
        owner.locationService = ((LocationBinder) service).getService();
        owner.locationService.addListener(owner.locationListener);
        owner.locationService.refreshListeners();
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {

    }
}
