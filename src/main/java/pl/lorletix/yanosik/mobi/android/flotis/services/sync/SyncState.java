/*
 * Holds the sync status in static fields shared across the app. SyncService writes active and
 * message and then calls sendSyncBroadcast, which sends an empty "sync_receiver" local intent so
 * listeners can re-read the fields.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.sync;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class SyncState {

    public static boolean active = false;

    public static String message = "";


    public static void reset() {
        active = false;
        message = "";
    }

    /**
     * Unlike stopSync, this path sends no sync_receiver broadcast. Stopping a running SyncService
     * runs its onDestroy but not stopSync.
     */
    public static void resetAndStop() {
        active = false;
        message = "";

        Intent service = new Intent(YanosikApplication.getAppContext(), SyncService.class);
        YanosikApplication.getAppContext().stopService(service);
    }


    // Broadcast helper methods
    public static void sendSyncBroadcast() {
        Intent intent = new Intent("sync_receiver");
        LocalBroadcastManager.getInstance(YanosikApplication.appContext).sendBroadcast(intent);
    }
}
