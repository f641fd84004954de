package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ItemsRequestMessage;

/**
 * Receives the NetworkService binding for CustomerListManager, stores the service instance there
 * and sends the customer request with the manager's callback registered.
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
        customerListManager.networkService.addListener(customerListManager.networkCallback);
        customerListManager.networkService.send(new ItemsRequestMessage(), 2, 0);
    }

    /**
     * Nothing is cleared here; networkService is reset only by disconnectNetwork.
     */
    public void onServiceDisconnected(ComponentName arg0)
    {
    }
}
