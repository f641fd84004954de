/*
 * Bridges the NetworkService binding to DistanceStatisticsService. On connection it stores the
 * service, registers the shared listener and dispatches on the stored action string. Update and
 * push paths recompute statistics synchronously here, and the push path also reschedules the
 * alarm. The get path only sends a request and leaves stopping to StatisticsListener's callbacks.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RecommendationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class StatisticsServiceConnection implements ServiceConnection {
    final DistanceStatisticsService service;

    StatisticsServiceConnection(DistanceStatisticsService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.networkService = ((LocalBinder)binder).getService();
        // The listener must be registered before any request is sent, or the reply could arrive
        // with nobody handling it.
        service.networkService.addListener(service.listener);

        // An action that matches none of the three strings does nothing here, and the service
        // stays bound until it is stopped some other way.
        if (service.action.equals("get_statistics")) {
            Logger.logInfo("DistanceStatisticsService - get_statistics");
            // The service is not stopped here, so it stays alive for the response or onComplete.
            service.networkService.send(new RecommendationRequestMessage(), 1, 0);
        }

        if (service.action.equals("update_statistics")) {
            Logger.logInfo("DistanceStatisticsService - update_statistics");

            // prepare pending statistics
            service.prepareStatistics2();

            service.stopSelf();
        }

        if (service.action.equals("push_statistics")) {
            Logger.logInfo("DistanceStatisticsService - push_statistics");

            // prepare pending statistics
            service.prepareStatistics2();

            // schedule next alarm
            DistanceStatistics.scheduleStatisticsPush();

            // send statistics only when they have already been downloaded
            if (PreferenceStore.getBoolean(PreferenceKey.STATISTICS_DOWNLOADED)) {
                // sendStatistics calls stopSelf itself, so only the else branch needs it.
                service.sendStatistics();
            } else {
                service.stopSelf();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
