package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;

/**
 * Receives the NetworkService binding for CustomerListManager and stores the service instance
 * there.
 */
class NetworkConnection implements ServiceConnection
{

    final CustomerListManager customerListManager;

    NetworkConnection(CustomerListManager customerListManager)
    {
        this.customerListManager = customerListManager;
    }

    public void onServiceConnected(ComponentName className, IBinder service)
    {
        // Bound to NetworkService, cast the IBinder and get the service instance
        LocalBinder binder = (LocalBinder) service;
        customerListManager.networkService = binder.getService();
    }

    /**
     * Nothing is cleared here; networkService is reset only by disconnectNetwork.
     */
    public void onServiceDisconnected(ComponentName arg0)
    {
    }
}
