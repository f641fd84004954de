/*
 * Starts and stops the repeating alarm that asks ActivityStatsAlarmReceiver to report its totals,
 * and sends the broadcasts that tell the receiver which activity is current or which option was
 * clicked. start zeroes the counters before scheduling, and stop turns counting off before
 * cancelling, so counting and reporting begin and end together.
 */
package pl.lorletix.yanosik.mobi.android.common.services.activitystats;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 *         Służy do startowania alarmu, który wysyła statystyki z czasem zużytym na poszczególnych częściach aplikacji i po 5 min wysyła je na serwer
 */
public class ActivityStatsAlarms {
    /**
     * Report period in seconds: 5 * 60 = 300. The alarm first fires 300 000 ms after start and
     * then every 300 000 ms.
     */
    public static final int TIME = 5 * 60;
    public static final String ACTIVITY_SEND_KEY = "activity_send";
    public static final String ACTIVITY_TYPE_KEY = "activity_type";
    public static final String CLICK_ACTIVITY_TYPE_KEY = "click_activity_type";

    public static void start() {
        Logger.logInfo("ActivityStatsAlarmManager - Start");
        ActivityStatsAlarmReceiver.initCounters();
        AlarmManager manager = (AlarmManager) YanosikApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.appContext, ActivityStatsAlarmReceiver.class);
        intent.putExtra(ACTIVITY_SEND_KEY, true);
        // Request code 0 with FLAG_UPDATE_CURRENT means a second start reuses the same
        // PendingIntent, so setRepeating replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(YanosikApplication.appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        manager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + TIME * 1000, TIME * 1000, pendingIntent);
    }

    public static void stop() {
        ActivityStatsAlarmReceiver.reset();
        Logger.logInfo("ActivityStatsAlarmManager - Stop");
        // This intent matches start's in component and request code. Extras play no part in
        // PendingIntent matching, so it finds the alarm's PendingIntent for cancel.
        Intent intent = new Intent(YanosikApplication.appContext, ActivityStatsAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(YanosikApplication.appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * The broadcast is delivered asynchronously, and the receiver sees the type only by its
     * numeric id.
     */
    public static void sendActivity(ActivityType type) {
        Intent intent = new Intent(YanosikApplication.getAppContext(), ActivityStatsAlarmReceiver.class);
        intent.putExtra(ACTIVITY_TYPE_KEY, type.getId());
        YanosikApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * Same as sendActivity but under the click key, so the receiver counts a click and leaves the
     * current activity unchanged.
     */
    public static void sendClickActivity(ClickActivityType type) {
        Intent intent = new Intent(YanosikApplication.getAppContext(), ActivityStatsAlarmReceiver.class);
        intent.putExtra(CLICK_ACTIVITY_TYPE_KEY, type.getId());
        YanosikApplication.getAppContext().sendBroadcast(intent);
    }
}
