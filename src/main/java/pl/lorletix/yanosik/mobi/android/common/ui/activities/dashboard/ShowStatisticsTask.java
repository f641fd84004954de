/*
 * Carries one statistics reply from the listener callback to the UI thread and hands it to the
 * activity for display. The reply is held in a final field until the task runs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.OrlenVitayUserStatisticsResponseMessage;

final class ShowStatisticsTask implements Runnable {
    final OrlenVitayNetworkListener listener;
    private final OrlenVitayUserStatisticsResponseMessage response;

    ShowStatisticsTask(OrlenVitayNetworkListener listener, OrlenVitayUserStatisticsResponseMessage response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.activity.showStatistics(response);
    }
}
