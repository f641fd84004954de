/*
 * Schedules TrackService starts through AlarmManager and keeps the tracking state, the sending
 * flag and the stored-sample count as static values shared across the package. The three
 * PendingIntents aimed at TrackService differ only in request code: 52 fires at once, 50 after ten
 * seconds and 51 after a configured delay. The distinct codes let all three be pending at the same
 * time and let cancelAlarms rebuild and cancel each one. Each change to the count or to the
 * sending flag is packed into an Intent and handed to android.support.v4.a.e.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Klasa zarządza alarmami dla usługi w zależności od stanu w jakim się ona znajduje.
 */
public class TrackAlarms {
    /**
     * Read by SenderConnection to choose between sending, reporting failure (WAITING) and
     * reporting inactivity. It starts as WAITING, so batches are reported as failed until it is
     * changed.
     */
    public static TrackState state = TrackState.WAITING;
    public static boolean sending = false;   //czy aktualnie wysyłane żadanie do serwera
    /**
     * Last count passed to setSavedCount, kept so broadcastSavedCount can repeat it without
     * querying the database.
     */
    private static int savedCount;

    public static void startShortAlarm() {
        Logger.logError("startShort");

        AlarmManager alarmMgr = (AlarmManager) YanosikApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.appContext, TrackService.class);
        PendingIntent alarmIntent = PendingIntent.getService(YanosikApplication.appContext, 52, intent, 0);

        // RTC_WAKEUP at the current time fires as soon as possible and can wake the device.
        // Setting the same PendingIntent again replaces the earlier alarm rather than adding a
        // second one.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), alarmIntent);
    }

    public static void startSendAlarm() {
        Logger.logError("startShort");

        AlarmManager alarmMgr = (AlarmManager) YanosikApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.appContext, TrackService.class);
        PendingIntent alarmIntent = PendingIntent.getService(YanosikApplication.appContext, 50, intent, 0);

        // Ten seconds from now. TrackService uses this while stored samples remain, and when a
        // start finds nothing to send.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10 * 1000, alarmIntent);
        Logger.logInfo("TRACK : Wysyłanie próbek");
    }

    public static void startLongAlarm() {
        Logger.logError("startLong");

        AlarmManager alarmMgr = (AlarmManager) YanosikApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.appContext, TrackService.class);
        PendingIntent alarmIntent = PendingIntent.getService(YanosikApplication.appContext, 51, intent, 0);

        // The configured delay is added to wall-clock milliseconds; for example, 300000 gives a
        // start five minutes later.
        int delay = AppRegistry.getServerUrls().getLongAlarmDelay();
        alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, alarmIntent);
        Logger.logInfo("TRACK : Koniec wysyłania próbek");
        // The long alarm closes a send cycle, so the sending flag set by TrackSender.sendSamples
        // is cleared here.
        setSending(false);
    }

    public static void cancelAlarms() {
        Intent intent = new Intent(YanosikApplication.getAppContext(), TrackService.class);
        PendingIntent alarmIntent = PendingIntent.getService(YanosikApplication.getAppContext(), 50, intent, 0);
        AlarmManager alarmMgr = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // A cancel matches only when the request code and Intent equal those used to schedule the
        // alarm, which is why codes 50, 51 and 52 are rebuilt here.
        alarmMgr.cancel(alarmIntent);

        Intent intent2 = new Intent(YanosikApplication.getAppContext(), TrackService.class);
        PendingIntent alarmIntent2 = PendingIntent.getService(YanosikApplication.getAppContext(), 51, intent2, 0);
        AlarmManager alarmMgr2 = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmMgr2.cancel(alarmIntent2);

        Intent intent3 = new Intent(YanosikApplication.getAppContext(), TrackService.class);
        PendingIntent alarmIntent3 = PendingIntent.getService(YanosikApplication.getAppContext(), 52, intent3, 0);
        AlarmManager alarmMgr3 = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmMgr3.cancel(alarmIntent3);


        Intent serviceIntent = new Intent(YanosikApplication.getAppContext(), TrackService.class);
        YanosikApplication.getAppContext().stopService(serviceIntent);
    }

    public static void broadcastSavedCount() {
        // Repeats the stored count under the same action and extra as setSavedCount, without
        // changing it.
        Intent intent = new Intent("tr_rec");
        intent.putExtra("tr_e_rec", savedCount);
        android.support.v4.a.e.a(YanosikApplication.appContext).a(intent);
    }

    public static void setSavedCount(int n) {
        // The count is stored before it is handed on, so later broadcastSavedCount calls repeat
        // this value.
        savedCount = n;
        Intent intent = new Intent("tr_rec");
        intent.putExtra("tr_e_rec", n);
        android.support.v4.a.e.a(YanosikApplication.appContext).a(intent);
    }

    public static void setSending(boolean s) {
        // The flag is updated first, then its new value is handed on under action tr_rec_se.
        sending = s;
        Intent intent = new Intent("tr_rec_se");
        intent.putExtra("tr_e_se", s);
        android.support.v4.a.e.a(YanosikApplication.appContext).a(intent);
    }
}
