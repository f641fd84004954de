/*
 * Drives periodic fetching of DriveStatistics through StatisticsService and shares the latest
 * counts app-wide. startStatistics seeds the static current object from the ten-minute cache and
 * starts the service; the service's listener then calls scheduleNextReport after a reply or
 * scheduleRetry on a request notification, each setting a one-shot alarm that starts the service
 * again. stopAll cancels both alarms, stops the service and resets current, while
 * broadcastStatistics and fromIntent carry current to receivers through a local broadcast.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import java.io.Serializable;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

/**
 * Statistics manager.
 */
public class StatisticsManager {
    /**
     * Replaced rather than mutated by startStatistics and stopAll; code holding an earlier
     * reference keeps the earlier object.
     */
    private static DriveStatistics current = DriveStatistics.create();

    public static DriveStatistics getCurrent() {
        return current;
    }

    /**
     * Start service responsible for getting statistics.
     */
    public static void startStatistics() {
        current = DriveStatistics.createFromPreferences();
        Intent startServiceIntent = new Intent(YanosikApplication.getAppContext(), StatisticsService.class);
        YanosikApplication.getAppContext().startService(startServiceIntent);
    }

    /**
     * Sets alarm retrying the statistics request in 10 seconds.
     */
    public static void scheduleRetry() {
        final AlarmManager alarmService = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent startServiceIntent;
        PendingIntent startIntent;
        startServiceIntent = new Intent(YanosikApplication.getAppContext(), StatisticsService.class);
        // Request code 1450 keeps this PendingIntent distinct from the 2450 one, so a retry and a
        // next-report alarm can both be pending; AlarmManager.set with an equal PendingIntent
        // replaces the earlier alarm.
        startIntent = PendingIntent.getService(YanosikApplication.getAppContext(), 1450,
                startServiceIntent, 0);
        // RTC_WAKEUP fires at wall-clock time now + 10000 ms (10 s) even if the device is asleep.
        alarmService.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000L, startIntent);
    }

    /**
     * Sets alarm for the next statistics request in 10 minutes.
     */
    public static void scheduleNextReport() {
        final AlarmManager alarmService = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent startServiceIntent;
        PendingIntent startIntent;
        startServiceIntent = new Intent(YanosikApplication.getAppContext(), StatisticsService.class);
        startIntent = PendingIntent.getService(YanosikApplication.getAppContext(), 2450,
                startServiceIntent, 0);
        // 600000 ms is ten minutes, matching the cache window DriveStatistics accepts.
        alarmService.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000L, startIntent);
    }

    /**
     * Stops getting statistics.
     */
    public static void stopAll() {
        current = DriveStatistics.create();
        Intent startServiceIntent = new Intent(YanosikApplication.getAppContext(), StatisticsService.class);
        // Cancelling needs a PendingIntent equal to the one scheduled, so each is rebuilt with the
        // same intent and request code.
        PendingIntent startIntent = PendingIntent.getService(YanosikApplication.getAppContext(), 1450,
                startServiceIntent, 0);
        AlarmManager alarmService = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.cancel(startIntent);
        startServiceIntent = new Intent(YanosikApplication.getAppContext(), StatisticsService.class);
        startIntent = PendingIntent.getService(YanosikApplication.getAppContext(), 2450,
                startServiceIntent, 0);
        alarmService = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.cancel(startIntent);
        Intent stopServiceIntent = new Intent(YanosikApplication.getAppContext(), StatisticsService.class);
        YanosikApplication.getAppContext().stopService(stopServiceIntent);
    }

    /**
     * Broadcasts statistics.
     */
    public static void broadcastStatistics() {
        Intent intent = new Intent("statistics");
        // current travels as a Serializable extra under statistics_values, the key fromIntent
        // reads.
        intent.putExtra("statistics_values", current);
        LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Creates drive statistics from intent.
     *
     * @param intent intent containing drive statistics
     * @return null if intent does not contain drive statistics else drive statistics from that intent
     */
    public static DriveStatistics fromIntent(Intent intent) {
        // Returns null for a null intent, an intent without extras, or an extra that is missing or
        // not a DriveStatistics.
        if (intent == null) {
            return null;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }

        Serializable object = extras.getSerializable("statistics_values");
        if (object != null && object instanceof DriveStatistics) {
            DriveStatistics track = (DriveStatistics) object;
            return track;
        }
        else {
            return null;
        }
    }
}
