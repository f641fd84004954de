/*
 * Alarm-driven receiver that decides on each broadcast whether to start TrafficStatsService. It
 * keeps its state in shared preferences: a first-time-run flag and the elapsedRealtime of the last
 * start. When it starts the service, it forwards the flag as an extra, stores the new timestamp
 * and clears the flag, so the next start sees the flag cleared.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.stats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

public class StatsAlarmReceiver extends BroadcastReceiver {

    //update interwal 5 min = 300000 mils
    private static final long UPDATE_INTERVAL = 300000;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logInfo("StatsAlarmReceiver - onReceive");
        SharedPreferences preferences = PreferencesProvider.getInstance(context).getPreferences();
        long currentTime = SystemClock.elapsedRealtime();

        // Logs the milliseconds since the last stored start. The default of 0 makes this the full
        // uptime when no start was recorded.
        Logger.logInfo("StatsAlaramReceiver - " + (currentTime - preferences.getLong("tss-last-update-timestamp", 0)));

        if (shouldUpdate(preferences, currentTime)) {

            Intent serviceIntent = new Intent(context, TrafficStatsService.class);
            // The extra is added only for a first run. Without it the service intent has no extras
            // at all, which TrafficStatsTask treats as a periodic update.
            if (preferences.getBoolean("tss-first-time-run", false)) {
                serviceIntent.putExtra("tss-first-time-run", true);
            }
            // Stored with a synchronous commit before the service starts, so a later broadcast
            // sees the new timestamp and the cleared flag.
            preferences.edit().putLong("tss-last-update-timestamp", SystemClock.elapsedRealtime()).putBoolean("tss-first-time-run", false).commit();
            context.startService(serviceIntent);
        }
    }

    /**
     * Math.abs covers a stored timestamp larger than the current elapsedRealtime, for example
     * after a reboot restarts that clock. Example: stored 900000, current 100000 gives 800000,
     * which is above 300000, so the service starts. Stored 0 with current 250000 does not start it
     * unless the first-run flag is set.
     */
    private boolean shouldUpdate(SharedPreferences preferences, long currentTime) {
        return preferences.getBoolean("tss-first-time-run", false)
                || Math.abs(currentTime - preferences.getLong("tss-last-update-timestamp", 0)) > UPDATE_INTERVAL;
    }

}
