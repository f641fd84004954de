/*
 * Hooks AccountStatusService to NetworkService. On connection it stores the NetworkService,
 * registers the status listener and immediately sends the status request.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;

class AccountStatusConnection implements ServiceConnection {

    final AccountStatusService service;

    AccountStatusConnection(AccountStatusService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.networkService = ((LocalBinder) binder).getService();
        service.networkService.addListener(service.networkListener);
        // refreshAccountStatus must run after networkService is assigned, since it does nothing
        // while that field is null.
        service.refreshAccountStatus();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
