/*
 * Stores the bound geocode service in the control and registers the control's result listener with
 * it. If the list is still in history mode, it fills it with favourites and history straight away,
 * which onSearchActivated skips while the service is unbound.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeBinder;

class GeocodeServiceConnection implements ServiceConnection {

    final DashboardControl control;

    GeocodeServiceConnection(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        control.geocodeService = ((GeocodeBinder) binder).getService();
        control.geocodeService.addListener(control.geocodeListener);
        if (control.searchMode == SearchMode.HISTORY)
            control.showHistory();
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
    }

}
