/*
 * Ties MapChangesService to the HTTP network service. On connect it stores the network service,
 * registers MapChangesService as its callback listener and sets bound; on disconnect it clears
 * both.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.changes;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkBinder;

class ChangesServiceConnection implements ServiceConnection {
    final MapChangesService service;

    ChangesServiceConnection(MapChangesService service) {
        this.service = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service.networkService = null;
        service.bound = false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only when the bound service hands back a NetworkBinder.
        service.networkService = ((NetworkBinder) binder).getService();
        service.networkService.addListener(service);
        service.bound = true;
    }

}
