/*
 * Ends a running sync when the "text_message_receiver" local broadcast arrives. No data is read
 * from the intent, and the owning SyncService's stopSync clears the shared state and stops the
 * service.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TextMessageReceiver extends BroadcastReceiver {

    final SyncService service;


    TextMessageReceiver(SyncService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Odebrano wiadomosc tekstowa. Zakoncz synchronizacje.
        service.stopSync();
    }
}
