/*
 * Runs one sync session as a started service rather than a bound one, since onBind returns null.
 * On creation it registers three local receivers, marks SyncState active with a progress message,
 * broadcasts that state and starts TextMessagesService. Each of the text-message, no-message and
 * error receivers calls stopSync, which clears SyncState, broadcasts again and stops the service.
 * onDestroy then unregisters the receivers.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.sync;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.services.messages.TextMessagesService;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class SyncService extends Service {

    private BroadcastReceiver textMessageReceiver = new TextMessageReceiver(this);

    private BroadcastReceiver noMessageReceiver = new NoMessageReceiver(this);

    private BroadcastReceiver errorReceiver = new ErrorReceiver(this);

    // -------------------------------------------------------------------------
    // Service methods
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering in onCreate, which runs once per service instance, keeps repeated
        // startService calls from registering the receivers twice. It also puts them in place
        // before TextMessagesService is started below.
        registerLocalReceiver(textMessageReceiver, "text_message_receiver");
        registerLocalReceiver(noMessageReceiver, "no_message_receiver");
        registerLocalReceiver(errorReceiver, "error_receiver");

        // set state
        SyncState.active = true;
        // With a sync_message string of, say, "Syncing", listeners read "Syncing..." while active
        // is true.
        SyncState.message = getString(R.string.sync_message) + "...";
        SyncState.sendSyncBroadcast();

        startService(new Intent(this, TextMessagesService.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(textMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(noMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(errorReceiver);
    }

    // Clears the sync state, notifies listeners and stops this service
    final void stopSync() {
        // State is cleared and broadcast before stopSelf, so listeners see active false and an
        // empty message. stopSelf then leads to onDestroy, which unregisters the receivers.
        SyncState.active = false;
        SyncState.message = "";
        SyncState.sendSyncBroadcast();

        stopSelf();
    }

    protected void registerLocalReceiver(BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(action));
    }
}
