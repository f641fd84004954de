/*
 * Completes the binding started in NoteSender.bindAndSend. On connect it stores the service on the
 * owner, registers the owner's network listener and sends the pending note at once.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;

/**
 * Nasłuch na połączenia z NetworkServiceem
 */
class NoteServiceConnection implements ServiceConnection {

    final NoteSender owner;

    NoteServiceConnection(NoteSender owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LocalBinder binder = (LocalBinder) service;
        owner.networkService = binder.getService();
        // The listener is added before sendAll, so responses to this send are received.
        owner.networkService.addListener(owner.networkListener);
        owner.sendAll();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
