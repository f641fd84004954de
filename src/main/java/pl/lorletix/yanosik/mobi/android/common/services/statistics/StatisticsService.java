package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;

/**
 * Service responsible for getting statistics from server.
 */
public class StatisticsService extends Service {

    /**
     * Network service which calls methods on server.
     */
    NetworkService networkService = null;
    /**
     * Service connection for binding to network service.
     */
    private ServiceConnection connection = new StatisticsServiceConnection(this);
    /**
     * Listener handling statistics responses from the network service.
     */
    CommunicationListener listener = new StatisticsNetworkListener(this);

    @Override
    public void onCreate() {
        super.onCreate();

        // During shutdown the service stops at once and never binds, so no request is sent.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            bindService(new Intent(YanosikApplication.getAppContext(), NetworkService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // networkService is set only in onServiceConnected. The listener is removed before
        // unbinding so responses stop reaching this instance.
        if (networkService != null) {
            networkService.removeListener(listener);

            try {
                unbindService(connection);
            } catch (IllegalArgumentException ex) { // may occur if there is no service to unbind
                Logger.logException(ex);
            }

            networkService = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is not recreated after being killed; the next run comes from the alarms set
        // in StatisticsManager.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This service is only started, never bound.
        return null;
    }
}
