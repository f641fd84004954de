/*
 * Bound service that drives account activation over NetworkService. onCreate binds to
 * NetworkService, and AccountServiceConnection then stores the connection and registers
 * AccountNetworkListener. After that, a client calls updateActivationCode, which sends either the
 * first activation request or, if an activation ID already exists, the Flotis activation request
 * directly. AccountNetworkListener feeds responses back through createFlotisActivation and the
 * notify methods, which fan out to every registered AccountListener.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ExtendedActivationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class AccountService extends Service {

    /**
     * Listeners stay registered after being notified, so each one is removed only by an explicit
     * removeListener call.
     */
    private List<AccountListener> pendingListeners = new ArrayList<AccountListener>();
    NetworkService networkService = null;
    /**
     * Holds the code from the latest accepted updateActivationCode call. createFlotisActivation
     * sends it, and AccountNetworkListener attaches it to the Flotis response.
     */
    String activationCode = "";

    private ServiceConnection serviceConnection = new AccountServiceConnection(this);

    CommunicationListener networkListener = new AccountNetworkListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private IBinder binder = new AccountBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        Intent serviceIntent = new Intent(YanosikApplication.getAppContext(), NetworkService.class);
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkService != null) {
            networkService.removeListener(networkListener);
            try {
                // unbindService throws IllegalArgumentException when the connection is not
                // registered; that case is only logged so destruction still completes.
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            // Clearing the reference makes any later updateActivationCode call a no-op.
            networkService = null;
        }
    }

    public void updateActivationCode(String activationCode) {
        // Calls made before the connection sets networkService are ignored entirely, without even
        // storing the code.
        if (networkService != null) {
            this.activationCode = activationCode;
            // An activation ID of 0 means the first activation has not happened, so that step runs
            // first and its success triggers the Flotis step. For example, an ID of 0 leads to two
            // requests, while any other ID leads to just the Flotis one.
            if (ActivationState.getInstance().getActivationId() == 0) {
                createYanosikActivation();
            } else {
                createFlotisActivation();
            }
        }
    }

    private void createYanosikActivation() {
        Logger.logInfo("createYanosikActivation");
        ActivationRequestMessage message = new ActivationRequestMessage();
        message.setCountryCode(LanguageManager.getInstance().getLanguage2());
        networkService.send(message, 3, 0);
    }

    final void createFlotisActivation() {
        long activationId = ActivationState.getInstance().getActivationId();
        Logger.logInfo("createFlotisActivation: " + activationId);
        ExtendedActivationRequestMessage message = new ExtendedActivationRequestMessage();
        message.setCountryCode(LanguageManager.getInstance().getLanguage2());
        message.setDeviceId(activationCode);
        // The stored activation ID travels in the message's timestamp field and the activation
        // code in its device ID field.
        message.setTimestamp(activationId);
        networkService.send(message, 3, 0);
    }

    final void notifyListenersSuccess() {
        for (AccountListener listener : pendingListeners) {
            listener.onSuccess();
        }
    }

    void notifyListenersError(String message) {
        // For example, a rejection with a null or "" reason reaches listeners as the account_error
        // string instead.
        if (message == null || message.equals("")) {
            message = getString(R.string.account_error);
        }
        for (AccountListener listener : pendingListeners) {
            listener.onError(message);
        }
    }

    public void addListener(AccountListener listener) {
        // Listeners equal to one already held are not added, so a listener registered twice is
        // still notified once.
        if (!pendingListeners.contains(listener)) {
            pendingListeners.add(listener);
        }
    }

    public boolean removeListener(AccountListener listener) {
        // Returns false when the listener was not registered.
        return pendingListeners.remove(listener);
    }
}
