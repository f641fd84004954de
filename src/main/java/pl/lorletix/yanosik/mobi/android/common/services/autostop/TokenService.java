/*
 * Schedules show and hide broadcasts to AutostopReceiver through AlarmManager, each call setting
 * one wake-up alarm rather than a repeating one. show and showLong share request code 1993 with
 * action show, and hide uses 1994 with action hide. With FLAG_UPDATE_CURRENT and an equal
 * PendingIntent, a new call of the same kind replaces the pending alarm instead of adding another.
 * stop rebuilds both matching PendingIntents to cancel them and clears active. All calls use the
 * application context from YanosikApplication, so it must be available before any method runs.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TokenService {
    /**
     * Cleared by stop(); nothing else in this class changes it.
     */
    public static boolean active = false;

    /**
     * Set by AutostopReceiver: true after a "show" alarm, false after a "hide" alarm.
     */
    public static boolean visible = false;

    /**
     * Starts the show/hide cycle with the first show().
     */
    public static void start() {
        Logger.logInfo("AutostopIcon - start");
        show();
    }

    /**
     * Schedules the show broadcast 1000 ms from now on wall-clock time; RTC_WAKEUP wakes the
     * device if it is asleep when the alarm fires.
     */
    public static void show() {
        Logger.logInfo("AutostopIcon - show");
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.getAppContext(), AutostopReceiver.class);
        intent.setAction("show");
        PendingIntent broadcast = PendingIntent.getBroadcast(YanosikApplication.getAppContext(), 1993, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, broadcast);
    }

    /**
     * Same alarm as show() but 1,200,000 ms (20 minutes) ahead; because it shares request code
     * 1993 and action show, calling it after show() moves the pending show alarm rather than
     * adding a second one.
     */
    public static void showLong() {
        Logger.logInfo("AutostopIcon - showLong");
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.getAppContext(), AutostopReceiver.class);
        intent.setAction("show");
        PendingIntent broadcast = PendingIntent.getBroadcast(YanosikApplication.getAppContext(), 1993, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1200000, broadcast);
    }

    /**
     * Schedules the hide broadcast 300,000 ms (5 minutes) ahead under its own request code 1994,
     * so a pending show alarm and a pending hide alarm can exist at the same time.
     */
    public static void hide() {
        Logger.logInfo("AutostopIcon - hide");
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.getAppContext(), AutostopReceiver.class);
        intent.setAction("hide");
        PendingIntent broadcast = PendingIntent.getBroadcast(YanosikApplication.getAppContext(), 1994, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300000, broadcast);
    }

    public static void stop() {
        Logger.logInfo("AutostopIcon - stop");
        // Each cancel only matches if its component, action and request code equal those used when
        // scheduling: show with 1993 and hide with 1994.
        Intent intent = new Intent(YanosikApplication.getAppContext(), AutostopReceiver.class);
        intent.setAction("show");
        Intent intent2 = new Intent(YanosikApplication.getAppContext(), AutostopReceiver.class);
        intent2.setAction("hide");
        active = false;
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(PendingIntent.getBroadcast(YanosikApplication.getAppContext(), 1993, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        alarmManager.cancel(PendingIntent.getBroadcast(YanosikApplication.getAppContext(), 1994, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
