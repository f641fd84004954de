/*
 * Short-lived service that performs one message check. onCreate binds to NetworkService unless the
 * application is shutting down. TextMessagesConnection sends the request once bound, and
 * TextMessagesCallback handles the reply and calls stopSelf. onDestroy detaches the listener and
 * unbinds. networkService and listener are package-visible so the connection and callback can
 * share them.
 */
package pl.lorletix.yanosik.mobi.android.common.services.messages;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TextMessagesService extends Service {

    /**
     * Null until the connection is established and reset to null in onDestroy; onDestroy unbinds
     * only while it is set.
     */
    NetworkService networkService = null;

    private ServiceConnection connection = new TextMessagesConnection(this);

    CommunicationListener listener = new TextMessagesCallback(this);

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Started rather than bound, so binding requests get no binder.
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        Logger.logError("TextMessagesService::onCreate()");
        super.onCreate();
        // During shutdown the service stops at once without binding, so no check is sent.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            // BIND_AUTO_CREATE creates NetworkService if it is not already running.
            bindService(new Intent(YanosikApplication.getAppContext(), NetworkService.class), this.connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Checked again here because further start commands can reach a service that is already
        // running.
        if (YanosikApplication.isShutDown) {
            stopSelf();
            return 2;
        }
        if (intent == null) {
            return 2;
        }
        intent.getExtras();
        return 2;
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        // Only a connected service has a listener and a binding to undo. An
        // IllegalArgumentException from unbindService, thrown when the connection is not bound, is
        // logged instead of propagating.
        if (this.networkService != null) {
            this.networkService.removeListener(this.listener);
            try {
                unbindService(this.connection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            this.networkService = null;
        }
        Logger.logInfo("TextMessagesService::onDestroy()");
    }
}
