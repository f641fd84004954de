/*
 * Ends a running sync when the "error_receiver" local broadcast arrives. The intent's contents are
 * ignored, and the owning SyncService's stopSync is called.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ErrorReceiver extends BroadcastReceiver {

    final SyncService service;


    ErrorReceiver(SyncService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.stopSync();
    }
}
