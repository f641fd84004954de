/*
 * Starts DistanceStatisticsService with an "action" extra of "update_statistics", "get_statistics"
 * or "push_statistics", and manages a one-shot alarm that later starts the same push. The alarm
 * does not repeat by itself. Each push run calls scheduleStatisticsPush again, so pushes keep
 * recurring about every fifteen minutes until stopStatistics cancels the alarm and stops the
 * service.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics3;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class DistanceStatistics {
    /**
     * The three start methods differ only in the action string. StatisticsServiceConnection
     * compares that string exactly once the NetworkService binding is up, so any change here must
     * match the strings there.
     */
    public static void updateStatistics() {
        Logger.logInfo("DistanceStatistics - updateStatistics");
        Intent intent = new Intent(YanosikApplication.getAppContext(), DistanceStatisticsService.class);
        intent.putExtra("action", "update_statistics");
        YanosikApplication.getAppContext().startService(intent);
    }

    public static void getStatistics() {
        Logger.logInfo("DistanceStatistics - getStatistics");
        Intent intent = new Intent(YanosikApplication.getAppContext(), DistanceStatisticsService.class);
        intent.putExtra("action", "get_statistics");
        YanosikApplication.getAppContext().startService(intent);
    }

    public static void pushStatistics() {
        Logger.logInfo("DistanceStatistics - start");
        Intent intent = new Intent(YanosikApplication.getAppContext(), DistanceStatisticsService.class);
        intent.putExtra("action", "push_statistics");
        YanosikApplication.getAppContext().startService(intent);
    }

    /**
     * Sets one RTC_WAKEUP alarm 1000 * 60 * 15 = 900000 ms (fifteen minutes) from now. Repeated
     * calls build an equal PendingIntent with the same request code, so AlarmManager replaces the
     * pending alarm instead of adding another.
     */
    public static void scheduleStatisticsPush() {
        Logger.logInfo("DistanceStatistics - startLong");
        AlarmManager alarmManager = (AlarmManager)YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent pushIntent = new Intent(YanosikApplication.getAppContext(), DistanceStatisticsService.class);
        pushIntent.putExtra("action", "push_statistics");
        int requestCode = 1337;
        PendingIntent pendingIntent = PendingIntent.getService(YanosikApplication.getAppContext(), requestCode, pushIntent, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 15, pendingIntent);
    }

    public static void stopStatistics() {
        Logger.logInfo("DistanceStatistics - stop");
        // stop alarm
        Intent pushIntent = new Intent(YanosikApplication.getAppContext(), DistanceStatisticsService.class);
        pushIntent.putExtra("action", "push_statistics");
        int requestCode = 1337;
        PendingIntent pendingIntent = PendingIntent.getService(YanosikApplication.getAppContext(), requestCode, pushIntent, 0);
        AlarmManager alarmManager = (AlarmManager)YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        // stop service
        Intent intent = new Intent(YanosikApplication.getAppContext(), DistanceStatisticsService.class);
        // The alarm is cancelled first, so a push cannot be scheduled again by this stop itself.
        YanosikApplication.getAppContext().stopService(intent);
    }
}
