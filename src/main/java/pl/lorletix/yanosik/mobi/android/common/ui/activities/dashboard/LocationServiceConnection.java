/*
 * Stores the bound location service in the control, registers the listener that checks speed and
 * idle time, and calls refreshListeners after adding it. releaseResources later removes the same
 * listener before unbinding.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class LocationServiceConnection implements ServiceConnection {

    final DashboardControl control;

    LocationServiceConnection(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        control.locationService2 = ((LocationBinder) binder).getService();
        control.locationService2.addListener(control.locationListener2);
        control.locationService2.refreshListeners();
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
    }

}
