/*
 * Starts TextMessagesService on each alarm broadcast, throttled once MessagesAlarm.running is set.
 * Before that, every broadcast starts the service. Afterwards, a start happens only when more than
 * computeCheckInterval has passed since the previous start, measured on elapsedRealtime.
 */
package pl.lorletix.yanosik.mobi.android.common.services.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class MessagesAlarmReceiver extends BroadcastReceiver {

    /**
     * Static, so the time of the last start is kept across onReceive calls.
     */
    private static long lastStartTime = 0;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (MessagesAlarm.running) {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - lastStartTime > MessagesAlarm.computeCheckInterval(currentTime)) {
                startMessagesService(context);
                return;
            }
            return;
        }
        startMessagesService(context);
    }

    private void startMessagesService(Context context) {
        lastStartTime = SystemClock.elapsedRealtime();
        context.startService(new Intent(context, TextMessagesService.class));
    }
}
