/*
 * Hooks AccountService to NetworkService. On connection it casts the binder to LocalBinder, stores
 * the NetworkService in the service and registers the service's network listener; from then on
 * updateActivationCode can send requests. Disconnection leaves the stored reference unchanged.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;

class AccountServiceConnection implements ServiceConnection {

    final AccountService service;

    AccountServiceConnection(AccountService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.networkService = ((LocalBinder) binder).getService();
        service.networkService.addListener(service.networkListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
