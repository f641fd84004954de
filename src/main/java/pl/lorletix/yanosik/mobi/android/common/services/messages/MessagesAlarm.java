/*
 * Schedules and cancels the repeating alarm that triggers message checks, and sends the broadcasts
 * that report each check's outcome. scheduleChecks registers a repeating RTC_WAKEUP alarm aimed at
 * MessagesAlarmReceiver. cancelChecks clears the running flag, cancels that same alarm and stops
 * TextMessagesService. TextMessagesCallback sets running once a reply arrives, and from then on
 * the receiver throttles service starts.
 */
package pl.lorletix.yanosik.mobi.android.common.services.messages;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.a.e;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

public class MessagesAlarm {
    /**
     * While true, MessagesAlarmReceiver starts the service only after the check interval has
     * passed since its last start.
     */
    public static boolean running;

    // Checks less often when the last confirmation is older than an hour
    public static int computeCheckInterval(long now) {
        // Returns 900000 ms when now is more than 3600000 ms past the stored last-confirmation
        // time, and 120000 ms otherwise. With nothing stored the default 0 applies, so now =
        // 5000000 gives 900000.
        return now - PreferencesProvider.getInstance(YanosikApplication.getAppContext()).getPreferences().getLong("pref_message_check_last_confirm", 0L) > 3600000 ? 900000 : 120000;
    }

    public static void scheduleChecks() {
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        // Built with request code 0 and the same receiver intent as in cancelChecks. Matching
        // PendingIntents are what let cancel find this alarm.
        PendingIntent pendingIntentBroadcast = PendingIntent.getBroadcast(YanosikApplication.getAppContext(), 0, new Intent(YanosikApplication.getAppContext(), MessagesAlarmReceiver.class), 0);
        // The first alarm fires immediately. The interval is fixed at scheduling time and is not
        // recomputed later.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), computeCheckInterval(SystemClock.elapsedRealtime()), pendingIntentBroadcast);
    }

    public static void cancelChecks() {
        // With the flag cleared, the receiver starts the service unconditionally on its next
        // broadcast.
        running = false;
        ((AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(YanosikApplication.getAppContext(), 0, new Intent(YanosikApplication.getAppContext(), MessagesAlarmReceiver.class), 0));
        YanosikApplication.getAppContext().stopService(new Intent(YanosikApplication.getAppContext(), TextMessagesService.class));
    }

    /**
     * The count of new normal messages travels in the messages_number extra; the other three
     * broadcasts carry no extras.
     */
    public static void broadcastTextMessages(int messagesNumber) {
        Intent intent = new Intent("text_message_receiver");
        intent.putExtra("messages_number", messagesNumber);
        e.a(YanosikApplication.appContext).a(intent);
    }

    public static void broadcastThanks() {
        Intent intent = new Intent("thanks_message_receiver");
        e.a(YanosikApplication.appContext).a(intent);
    }

    public static void broadcastNoMessages() {
        Intent intent = new Intent("no_message_receiver");
        e.a(YanosikApplication.appContext).a(intent);
    }

    public static void broadcastError() {
        Intent intent = new Intent("error_receiver");
        e.a(YanosikApplication.appContext).a(intent);
    }
}
