/*
 * Binder that hands local clients the NetworkService instance it was constructed with.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import android.os.Binder;

public class LocalBinder extends Binder {
    public LocalBinder(NetworkService service) {
        this.service = service;
    }
    final NetworkService service;

    public NetworkService getService() {
        return service;
    }
}
