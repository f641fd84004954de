/*
 * Provides static control of the periodic account status check. startStatusService starts
 * AccountStatusService at once, and scheduleStatusCheck arranges a start ten seconds later.
 * cancelStatusCheck removes that alarm, resets the shared status and stops the service, while
 * broadcastStatus announces the current status inside the app. The status field is shared with
 * AccountStatusService, which writes it through setStatus.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackState;

public class AccountStatusManager {

    public static AccountStatus status = AccountStatus.WAITING;

    public static void startStatusService() {
        Intent intent = new Intent(YanosikApplication.getAppContext(), AccountStatusService.class);
        YanosikApplication.getAppContext().startService(intent);
    }

    public static void scheduleStatusCheck() {
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.getAppContext(), AccountStatusService.class);
        // The request code and intent match those in cancelStatusCheck, so cancel finds this same
        // PendingIntent. Scheduling again replaces the pending alarm rather than adding a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getService(YanosikApplication.getAppContext(), 654450, intent, 0);
        // RTC_WAKEUP uses wall-clock time and wakes the device; adding 10000 ms puts the start ten
        // seconds after now.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000, pendingIntent);
    }

    public static void cancelStatusCheck() {
        Intent intent = new Intent(YanosikApplication.getAppContext(), AccountStatusService.class);
        PendingIntent pendingIntent = PendingIntent.getService(YanosikApplication.getAppContext(), 654450, intent, 0);
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        // Both the account status and the tracking state go back to WAITING, but no broadcast is
        // sent here.
        status = AccountStatus.WAITING;
        TrackAlarms.state = TrackState.WAITING;
        Intent serviceIntent = new Intent(YanosikApplication.getAppContext(), AccountStatusService.class);
        YanosikApplication.getAppContext().stopService(serviceIntent);
    }

    public static void broadcastStatus() {
        Intent intent = new Intent("stat");
        // The enum goes in as a Serializable extra, and LocalBroadcastManager delivers it only to
        // receivers registered in this process for this action.
        intent.putExtra("stat_val", status);
        LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(intent);
    }
}
