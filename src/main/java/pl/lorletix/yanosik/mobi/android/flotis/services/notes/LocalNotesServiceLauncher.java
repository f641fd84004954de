/*
 * Starts and stops LocalNotesService through the application context, so callers need no Context
 * of their own.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class LocalNotesServiceLauncher {
    public static void startLocalNotesService() {
        Intent localNotesServiceIntent = new Intent(YanosikApplication.getAppContext(), LocalNotesService.class);
        // If the service is already running, startService delivers another onStartCommand, which
        // retries sending when idle.
        YanosikApplication.getAppContext().startService(localNotesServiceIntent);
    }

    public static void stopLocalNotesService() {
        Intent localNotesServiceIntent = new Intent(YanosikApplication.getAppContext(), LocalNotesService.class);
        YanosikApplication.getAppContext().stopService(localNotesServiceIntent);
    }
}
