/*
 * Service that keeps the app's traffic counters in shared preferences and runs one
 * TrafficStatsTask for each start command and each bind. A single-thread executor runs those tasks
 * one after another. The counter getters read the stored values with a default of 0. The
 * package-level helpers write with synchronous commits, and the tasks use them to update the
 * counters. onCreate must run before any task, since it sets the preferences and the broadcast
 * object the tasks use.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.stats;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.a.e;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

public class TrafficStatsService extends Service {

    /**
     * Package-visible so that TrafficStatsTask reads counters directly. It is null until onCreate
     * calls initialize.
     */
    SharedPreferences preferences;
    e localBroadcastManager;

    private ExecutorService executor;
    /**
     * Created with the instance, so every bind receives the same binder.
     */
    private Binder binder = new TrafficStatsBinder(this);

    @Override
    public void onCreate() {
        Logger.logInfo("TrafficStatsService - onCreate");
        super.onCreate();
        // One thread runs all tasks in arrival order. This keeps the read-then-write updates in
        // addToCounter from running at the same time.
        executor = Executors.newSingleThreadExecutor();
        initialize(YanosikApplication.getAppContext());
    }

    private void initialize(Context context) {
        preferences = PreferencesProvider.getInstance(context).getPreferences();
        localBroadcastManager = e.a(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // shutdownNow interrupts a running task and drops queued ones, so queued passes never
            // run after destruction.
            executor.shutdownNow();
        }
        Logger.logInfo("TrafficStatsService - onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(new TrafficStatsTask(this, intent, startId));
        // START_NOT_STICKY: the system does not restart the service after killing it unless a new
        // start arrives.
        return START_NOT_STICKY;
    }

    public long getCurrentRxBytes() {
        return getLong("tss-current-rx-bytes");
    }

    public long getPrevRxBytes() {
        return getLong("tss-prev-rx-bytes");
    }

    public long getTotalRxBytes() {
        return getLong("tss-total-rx-bytes");
    }

    public long getCurrentTxBytes() {
        return getLong("tss-current-tx-bytes");
    }

    public long getPrevTxBytes() {
        return getLong("tss-prev-tx-bytes");
    }

    public long getTotalTxBytes() {
        return getLong("tss-total-tx-bytes");
    }

    /**
     * Reads the stored value, defaulting to 0, adds to it and commits. Example: stored 1000 plus
     * 250 commits 1250. It is safe from lost updates only while every caller runs on the executor
     * thread.
     */
    void addToCounter(String counterName, long counterValue) {
        preferences.edit().putLong(counterName,
                preferences.getLong(counterName, 0) + counterValue).commit();
    }

    final void saveLong(String counterName, long counterValue) {
        preferences.edit().putLong(counterName, counterValue).commit();
    }

    private long getLong(String counterName) {
        return preferences.getLong(counterName, 0);
    }

    final void removeKey(String key) {
        preferences.edit().remove(key).commit();
    }

    /**
     * A missing source key copies 0 into the destination.
     */
    void copyCounter(String src, String dest) {
        preferences.edit().putLong(dest, preferences.getLong(src, 0)).commit();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bind also triggers a pass. The bind intent's extras choose the branch, and startId 0
        // leaves the service running.
        executor.execute(new TrafficStatsTask(this, intent, 0));
        return binder;
    }
}
