/*
 * Started service that binds NetworkService and PoiAnalyzerService and holds those bindings for
 * its lifetime. Its package-private analyzerService, networkService and networkCallback fields are
 * shared with the connection and receiver helpers built from this instance. onDestroy unbinds only
 * the services whose fields are non-null, and it removes the network callback before unbinding
 * NetworkService. It returns no binder, so clients can only start it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * The Class PoiProviderService.
 */
public class PoiProviderService extends Service {

    /**
     * onDestroy unbinds a service only when its field is non-null, and then clears it.
     */
    PoiAnalyzerService analyzerService = null;
    NetworkService networkService = null;

    // connections
    private ServiceConnection analyzerConnection = new PoiServiceConnection(this);
    private ServiceConnection networkConnection = new PoiNetworkConnection(this);

    // listeners
    CommunicationListener networkCallback = new PoiNetworkReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // During application shutdown the service stops at once without binding either service.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            // Both bindings use BIND_AUTO_CREATE, so each target is created if it is not running;
            // NetworkService is bound first.
            bindService(new Intent(YanosikApplication.getAppContext(), NetworkService.class), networkConnection, Context.BIND_AUTO_CREATE);
            bindService(new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class), analyzerConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("PoiProviderService - onDestroy");
        if (networkService != null) {
            networkService.removeListener(networkCallback);
            try {
                unbindService(networkConnection);
            } catch (IllegalArgumentException iae) {
                Logger.logException(iae);
            }
            networkService = null;
        }
        if (analyzerService != null) {
            try {
                unbindService(analyzerConnection);
            } catch (IllegalArgumentException iae) {
                Logger.logException(iae);
            }
            analyzerService = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start during shutdown stops the service; otherwise a start request only keeps it
        // running, and START_NOT_STICKY means it is not restarted after being killed.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
