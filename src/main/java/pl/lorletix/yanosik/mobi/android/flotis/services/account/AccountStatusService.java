/*
 * Started service that checks the account's status once per start. onCreate opens the customer
 * database and binds to NetworkService; AccountStatusConnection then registers
 * AccountStatusListener and calls refreshAccountStatus to send the request. The listener reports
 * the status back through setStatus, may download customers into customerNotes, and stops the
 * service. The service's onDestroy then closes the database and unbinds.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.account;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ProfileRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackService;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackState;
import pl.lorletix.yanosik.mobi.android.common.util.Logger2;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisActivity;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.CustomerDatabase;

public class AccountStatusService extends Service {

    CustomerDatabase customerNotes;
    NetworkService networkService = null;

    /**
     * A value of -1 means no customer list has been requested during this run;
     * AccountStatusListener sets it to the server's update time before requesting the list.
     */
    long lastUpdateTime = -1;

    private ServiceConnection serviceConnection = new AccountStatusConnection(this);

    CommunicationListener networkListener = new AccountStatusListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // When the app is shutting down, the service stops without opening the database or
        // binding, so both fields stay null; onDestroy checks for that.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            Logger.logInfo("AccountStatusService - onCreate");
            customerNotes = new CustomerDatabase(this);
            Intent serviceIntent = new Intent(YanosikApplication.getAppContext(), NetworkService.class);
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("AccountStatusService - onDestroy");
        if (customerNotes != null) {
            customerNotes.close();
        }
        if (networkService != null) {
            networkService.removeListener(networkListener);
            unbindService(serviceConnection);
            networkService = null;
        }
    }

    public void refreshAccountStatus() {
        // No request is sent until the connection has set networkService.
        if (networkService != null) {
            Logger.logInfo("AccountStatusService refreshAccountStatus");
            ProfileRequestMessage message = new ProfileRequestMessage();
            networkService.send(message, 3, 0);
        }
    }

    final void setStatus(AccountStatus status) {
        AccountStatusManager.status = status;
        // The shared status is written and its side effects applied before the broadcast, so
        // receivers also see the updated TrackAlarms.state.
        applyStatus(status);
        AccountStatusManager.broadcastStatus();
    }

    private void applyStatus(AccountStatus status) {
        if (status == AccountStatus.ACTIVE) {
            TrackAlarms.state = TrackState.ACTIVE;
        } else if (status == AccountStatus.INACTIVE) {
            // INACTIVE also starts TrackService with the tr_de_s extra set to true and brings
            // FlotisActivity forward; ACTIVE only changes the tracking state, and the other
            // statuses do nothing.
            Logger2.log("TrackDebug Accountstatus: inactive");
            TrackAlarms.state = TrackState.INACTIVE;
            Intent intent = new Intent(YanosikApplication.getAppContext(), TrackService.class);
            intent.putExtra("tr_de_s", true);
            YanosikApplication.getAppContext().startService(intent);
            intent = new Intent(YanosikApplication.getAppContext(), FlotisActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context rather than an activity. SINGLE_TOP with CLEAR_TOP brings a running
            // FlotisActivity to the top instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            YanosikApplication.getAppContext().startActivity(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
