/*
 * Measures the app's received and sent bytes through the per-uid TrafficStats counters and folds
 * the change since a stored baseline into current-session, previous-session and total counters.
 * Each pass reads the live counters once and compares them with the tss-*-last-temp baselines. It
 * updates the counters through the service's helpers and then moves the baselines to the live
 * values, so the next pass counts only newer traffic. The periodic pass also broadcasts a snapshot
 * of all six counters.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.stats;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Process;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Runs one pass over the traffic counters, chosen by the intent extras. first-time-run
 * initializes, last-time-run closes the session, and no extras at all means the periodic update.
 * Every pass ends with stopSelf(startId), which stops the service only when no later start is
 * still queued; a pass for a bind carries 0 and leaves the service running.
 */
class TrafficStatsTask implements Runnable {

    final TrafficStatsService service;
    private Intent intent;
    private int startId;

    public TrafficStatsTask(TrafficStatsService service, Intent intent, int startId) {
        this.service = service;
        this.intent = intent;
        this.startId = startId;
    }

    @Override
    public void run() {

        // Runs on the service's executor thread, which is lowered to background priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // getExtras returns null when the intent has no extras, and that null selects the
        // periodic-update branch below.
        Bundle bundle = intent.getExtras();

        // Once the application is shutting down, only a last-time-run pass does any work; every
        // other pass stops at once.
        if (YanosikApplication.isShutDown && (bundle == null || !bundle.containsKey("tss-last-time-run"))) {
            Logger.logInfo("TrafficStatsService - onStartCommand() -> Shutting down...");
            service.stopSelf(startId);
            return;
        }
        // The uid counters are cumulative. A value below the stored baseline is treated further
        // down as a counter reset.
        long currentRxBytes = TrafficStats.getUidRxBytes(Process.myUid());
        long currentTxBytes = TrafficStats.getUidTxBytes(Process.myUid());

        if (bundle != null) {
            if (bundle.containsKey("tss-first-time-run")) {
                Logger.logWarning("TrafficStatsService - Initializing service...");

                long tempCurrentRxBytes = service.preferences.getLong("tss-rx-bytes-last-temp", 0);
                long tempCurrentTxBytes = service.preferences.getLong("tss-tx-bytes-last-temp", 0);

                // Both baselines at 0 mean that no baseline has been saved yet. All counters then
                // start from 0, and the live values become the baselines.
                if (tempCurrentRxBytes == 0 && tempCurrentTxBytes == 0) {
                    // First run after install
                    Logger.logWarning("TrafficStatsService - First run after install");
                    // 1. Save current RX & TX as temp
                    service.saveLong("tss-rx-bytes-last-temp", currentRxBytes);
                    service.saveLong("tss-tx-bytes-last-temp", currentTxBytes);

                    // 2. Set current run RX & TX to 0
                    service.saveLong("tss-current-rx-bytes", 0);
                    service.saveLong("tss-current-tx-bytes", 0);

                    // 3. Set prev RX & TX to 0
                    service.saveLong("tss-prev-rx-bytes", 0);
                    service.saveLong("tss-prev-tx-bytes", 0);

                    // 4. Set total RX & TX to 0
                    service.saveLong("tss-total-rx-bytes", 0);
                    service.saveLong("tss-total-tx-bytes", 0);
                } else {

                    long distRx = (currentRxBytes - tempCurrentRxBytes);
                    long distTx = (currentTxBytes - tempCurrentTxBytes);

                    // A reset is assumed only when both deltas are negative. Example: baselines
                    // 5000 and 2000 with live values 300 and 100 give -4700 and -1900. The current
                    // session is zeroed, the baselines move to 300 and 100, and the totals are
                    // left unchanged.
                    if (distRx < 0 && distTx < 0) {
                        Logger.logWarning("TrafficStatsService - First run after restart");
                        // Traffic counters were reset - so reset current session
                        service.saveLong("tss-current-rx-bytes", 0);
                        service.saveLong("tss-current-tx-bytes", 0);

                        service.saveLong("tss-rx-bytes-last-temp", currentRxBytes);
                        service.saveLong("tss-tx-bytes-last-temp", currentTxBytes);
                    } else {
                        // Traffic since the saved baseline becomes the current session and is
                        // added to the totals. Example: baseline 10000, live 12500 gives 2500 for
                        // both.
                        Logger.logWarning("TrafficStatsService - Runs between diffrent instances");
                        service.saveLong("tss-current-rx-bytes", distRx);
                        service.saveLong("tss-current-tx-bytes", distTx);

                        // Add dist to total
                        service.addToCounter("tss-total-rx-bytes", distRx);
                        service.addToCounter("tss-total-tx-bytes", distTx);

                        service.saveLong("tss-rx-bytes-last-temp", currentRxBytes);
                        service.saveLong("tss-tx-bytes-last-temp", currentTxBytes);
                    }

                }
            }

            // A separate if, not an else, so a bundle holding both keys initializes and then
            // closes the session in the same pass.
            if (bundle.containsKey("tss-last-time-run")) {
                Logger.logWarning("TrafficStatsService - Finishing service...");

                Logger.logWarning("TrafficStatsService - Current session RX: " + service.preferences.getLong("tss-current-rx-bytes", 0));
                Logger.logWarning("TrafficStatsService - Current session TX: " + service.preferences.getLong("tss-current-tx-bytes", 0));
                Logger.logWarning("TrafficStatsService - Previous session RX: " + service.preferences.getLong("tss-prev-rx-bytes", 0));
                Logger.logWarning("TrafficStatsService - Previous session TX: " + service.preferences.getLong("tss-prev-tx-bytes", 0));
                Logger.logWarning("TrafficStatsService - Total RX: " + service.preferences.getLong("tss-total-rx-bytes", 0));
                Logger.logWarning("TrafficStatsService - Total TX: " + service.preferences.getLong("tss-total-tx-bytes", 0));

                // Current session -> previous session
                service.copyCounter("tss-current-rx-bytes", "tss-prev-rx-bytes");
                service.copyCounter("tss-current-tx-bytes", "tss-prev-tx-bytes");

                // Current RX & TX -> temp RX & TX
                service.saveLong("tss-rx-bytes-last-temp", currentRxBytes);
                service.saveLong("tss-tx-bytes-last-temp", currentTxBytes);

                //remove current session
                service.removeKey("tss-current-rx-bytes");
                service.removeKey("tss-current-tx-bytes");
            }


        } else {

            // StatsAlarmReceiver 5 mins update
            long distRx = currentRxBytes - service.preferences.getLong("tss-rx-bytes-last-temp", 0);
            long distTx = currentTxBytes - service.preferences.getLong("tss-tx-bytes-last-temp", 0);

            service.addToCounter("tss-current-rx-bytes", distRx);
            service.addToCounter("tss-current-tx-bytes", distTx);

            service.addToCounter("tss-total-rx-bytes", distRx);
            service.addToCounter("tss-total-tx-bytes", distTx);


            // The baseline must move after the additions. Otherwise the next pass would add the
            // same 6000 again.
            service.saveLong("tss-rx-bytes-last-temp", currentRxBytes);
            service.saveLong("tss-tx-bytes-last-temp", currentTxBytes);

            // Broadcast current statistics

            long currentRxTokens = service.preferences.getLong("tss-current-rx-bytes", 0);
            long currentTxTokens = service.preferences.getLong("tss-current-tx-bytes", 0);

            long prevRxTokens = service.preferences.getLong("tss-prev-rx-bytes", 0);
            long prevTxTokens = service.preferences.getLong("tss-prev-tx-bytes", 0);

            long totalRxTokens = service.preferences.getLong("tss-total-rx-bytes", 0);
            long totalTxTokens = service.preferences.getLong("tss-total-tx-bytes", 0);

            // Receivers read the snapshot by these action and extra keys. Changing any of them
            // breaks every listener.
            Intent intent = new Intent("tss-update-traffic-statistics");
            intent.putExtra("tss-data-rx-bytes", currentRxTokens);
            intent.putExtra("tss-data-rx-total", totalRxTokens);
            intent.putExtra("tss-data-rx-previous", prevRxTokens);

            intent.putExtra("tss-data-tx-bytes", currentTxTokens);
            intent.putExtra("tss-data-tx-previous", prevTxTokens);
            intent.putExtra("tss-data-tx-total", totalTxTokens);

            // The snapshot intent is handed to the object held in localBroadcastManager.
            service.localBroadcastManager.a(intent);

            Logger.logWarning(String.format("TrafficStatsService - Update: Rx: %s (Diff: %s), Tx: %s (Diff: %s)",
                    currentRxTokens, distRx, currentTxTokens, distTx));

        }


        // Reached by every pass except the shutdown return, which has already called stopSelf.
        service.stopSelf(startId);
    }
}
