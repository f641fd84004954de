/*
 * Receives NetworkService callbacks for the owning DistanceStatisticsService. A
 * distance-statistics response is written into StatisticsDatabase, the summaries are rebuilt from
 * it, and the downloaded flag is set. A distance-statistics request from the server triggers a new
 * push. Completion and both of these handled cases stop the service, while ticket errors are
 * ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics3;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.DistanceStatisticsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.sntp.SntpClock;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsType;

class StatisticsListener implements CommunicationListener {
    final DistanceStatisticsService service;

    StatisticsListener(DistanceStatisticsService service) {
        this.service = service;
    }

    /**
     * Other message types are ignored and leave the service running.
     */
    @Override
    public void onMessage(NetworkMessage message) {
        if (message instanceof DistanceStatisticsResponseMessage) {
            Logger.logInfo(message.toString());

            int timestamp = (int)(SntpClock.now() / 1000);

            StatisticsDatabase database = new StatisticsDatabase(service.getApplicationContext());
            int total = ((DistanceStatisticsResponseMessage) message).getTotal();
            // The server's day totals are saved with timestamp 0 before the window distances are
            // computed, so LAST_30, LAST_10, LAST_ACTIVITY and TODAY below include the downloaded
            // days.
            database.saveStatistics(((DistanceStatisticsResponseMessage) message).getDayTotals(), 0);

            double last30 = database.getDistance(StatisticsType.LAST_30, false);
            double last10 = database.getDistance(StatisticsType.LAST_10, false);
            double last = database.getDistance(StatisticsType.LAST_ACTIVITY, false);
            double today = database.getDistance(StatisticsType.TODAY, false);

            // TOTAL and TOTAL_DIFF both take the server's total directly, not a sum from the
            // database.
            database.updateSummary(StatisticsType.TOTAL, total, timestamp);
            database.updateSummary(StatisticsType.TOTAL_DIFF, total, timestamp);
            database.updateSummary(StatisticsType.LAST_30, last30, timestamp);
            database.updateSummary(StatisticsType.LAST_10, last10, timestamp);
            database.updateSummary(StatisticsType.LAST_ACTIVITY, last, timestamp);
            database.updateSummary(StatisticsType.TODAY, today, timestamp);

            // The push path in StatisticsServiceConnection sends statistics only once this flag is
            // true, so nothing is pushed before a download has succeeded.
            PreferenceStore.putBoolean(PreferenceKey.STATISTICS_DOWNLOADED, true);

            service.stopSelf();
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage responseErrorMessage) {
    }

    @Override
    public void onMessageType(MessageType messageType) {
        if (messageType == MessageType.DISTANCE_STATISTICS_REQUEST) {
            if (!YanosikApplication.isShutDown) {
                // Starts a fresh push command instead of pushing from this instance. It is skipped
                // during shutdown.
                DistanceStatistics.pushStatistics();
            }

            service.stopSelf();
        }
    }

    @Override
    public void onComplete() {
        service.stopSelf();
    }
}
