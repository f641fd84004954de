/*
 * Service connection for the car-parking detection service bound in PrimaryControl.bindServices.
 * On connect it only asks the service to refresh and keeps no reference to it, so a disconnect
 * needs no cleanup.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkBinder;

class CarParkingServiceConnection implements ServiceConnection {

    final PrimaryControl owner;

    CarParkingServiceConnection(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
    }

    @Override
    public void onServiceConnected(final ComponentName name, IBinder service) {
        ((CarParkBinder) service).getService().refresh();
    }
}
