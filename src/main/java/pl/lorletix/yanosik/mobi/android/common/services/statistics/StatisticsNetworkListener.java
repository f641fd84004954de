/*
 * Reacts to NetworkService callbacks for one StatisticsService run and decides when the next run
 * happens. Stopping the service makes its onDestroy remove this listener and unbind.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.StatisticsResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;

class StatisticsNetworkListener implements CommunicationListener {
    final StatisticsService service;

    StatisticsNetworkListener(StatisticsService service) {
        this.service = service;
    }

    public void onMessage(NetworkMessage response) {
        if (response instanceof StatisticsResponse) {
            StatisticsResponse statisticsResponse = (StatisticsResponse) response;
            Logger.logInfo(statisticsResponse.toString());
            // Updating the shared object also saves it to preferences before it is broadcast.
            StatisticsManager.getCurrent().setFromResponse(statisticsResponse);
            StatisticsManager.broadcastStatistics();

            // When isShutDown is set no alarm is set, ending the chain of runs.
            if (!YanosikApplication.isShutDown) {
                StatisticsManager.scheduleNextReport();
            }

            service.stopSelf();
        }
    }

    public void onMessageType(MessageType type) {
        // A STATISTICS_REQUEST type notification schedules a retry in 10 s instead of the
        // ten-minute report.
        if (type == MessageType.STATISTICS_REQUEST) {
            if (!YanosikApplication.isShutDown) {
                StatisticsManager.scheduleRetry();
            }

            service.stopSelf();
        }
    }

    public void onComplete() {
        service.stopSelf();
    }

    /**
     * Ticket errors are ignored and do not stop the service.
     */
    public void onTicketError(TicketResponseErrorMessage response) {
    }
}
