/*
 * Schedules delayed re-sends of a request by arming an RTC wake-up alarm that restarts
 * NetworkService with the request and retry counters as intent extras. A static list remembers the
 * request codes of armed alarms, oldest first. scheduleRetry trims that list back to three by
 * cancelling the oldest alarm, and cancelAll cancels every remembered alarm and empties the list.
 * The list is shared static state with no locking.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Planuje ponowne wysłanie żądania przez AlarmManager.
 */

public class FutureNetworkScheduler {

    /**
     * Request codes in the order their alarms were armed; an entry leaves only through trimming or
     * cancelAll, not when its alarm fires.
     */
    private static List<Integer> pendingRequestIds = new ArrayList<Integer>();

    /**
     * Delay in milliseconds, so a retry fires 30 seconds after scheduling.
     */
    private static final int FUTURE_REQUEST_INTERVAL = 30000;

    private static final int KEEP_LAST = 3;

    public static void scheduleRetry(RequestMessage request, int tried, int futureTries) {
        // The intent carries futureTries - 1 as tr_fut, so a call with 1 arms an alarm whose
        // intent holds 0, and a call with 0 arms nothing.
        if (futureTries > 0) {
            Logger.logInfo("FutureNetwork - try: " + futureTries);
            AlarmManager armManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
            Intent httpConnect = new Intent(YanosikApplication.getAppContext(), NetworkService.class);
            httpConnect.putExtra("request_try", tried);
            httpConnect.putExtra("tr_fut", futureTries - 1);
            httpConnect.putExtra("request", request);

            // Android treats PendingIntents with the same component and request code as equal,
            // ignoring extras, so this random code is what keeps alarms apart and what
            // cancelPendingRequest must rebuild to find one.
            int id = new Random().nextInt();
            pendingRequestIds.add(id);
            PendingIntent futureIntent = PendingIntent.getService(YanosikApplication.getAppContext(), id, httpConnect, 0);

            armManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + FUTURE_REQUEST_INTERVAL, futureIntent);
        }
        // Runs even when nothing was armed; with four remembered codes, the oldest is removed and
        // its alarm cancelled, leaving three.
        if (pendingRequestIds.size() > KEEP_LAST) {
            cancelPendingRequest(pendingRequestIds.remove(0));
        }
    }

    public static void cancelAll() {
        Logger.logError("FutureNetwork - stop");
        // Cancels in list order, then clears, so later scheduleRetry calls start from an empty
        // list.
        for (int i = 0; i < pendingRequestIds.size(); i++) {
            cancelPendingRequest(pendingRequestIds.get(i));
        }
        pendingRequestIds.clear();
    }

    /**
     * Rebuilds a PendingIntent with the same component and request code; since extras are ignored
     * when matching, it equals the armed one and AlarmManager.cancel removes that alarm.
     */
    private static void cancelPendingRequest(int id) {
        Logger.logWarning("FutureNetwork - stopRequest: " + id);
        Intent httpConnect = new Intent(YanosikApplication.getAppContext(), NetworkService.class);
        PendingIntent pendingIntent = PendingIntent.getService(YanosikApplication.getAppContext(), id, httpConnect, 0);
        AlarmManager armManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        armManager.cancel(pendingIntent);
    }
}
