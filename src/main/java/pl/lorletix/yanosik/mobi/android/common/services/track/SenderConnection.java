/*
 * Decides what happens to TrackSender's current batch once NetworkService is bound. It registers
 * TrackSender's network callback and sends a ProfileListRequestMessage only when the tracking
 * state is ACTIVE. The WAITING state, any other state and the developer-simulator case end the
 * attempt at once by unbinding and reporting to the TrackListener. Any exception thrown here is
 * logged and not rethrown.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ProfileListRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class SenderConnection implements ServiceConnection {
    final TrackSender sender;

    SenderConnection(TrackSender sender) {
        this.sender = sender;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // The network path is taken unless the developer simulator preference is on while
            // AppRegistry is not enabled.
            if (!PreferenceStore.getBoolean(PreferenceKey.DEVELOPER_SIMULATOR)
                    || AppRegistry.isEnabled()) {
                // The callback is added before any send, so the responses reach
                // SenderNetworkListener, which reports the outcome.
                sender.networkService = ((LocalBinder) iBinder).getService();
                sender.networkService.addListener(sender.networkCallback);

                ProfileListRequestMessage profileRequest = new ProfileListRequestMessage();
                profileRequest.setProfiles(sender.samples);
                // When SimulatorControl.running is set, the request also carries the send flag.
                if (SimulatorControl.running) {
                    profileRequest.setSendFlag(true);
                }

                if (TrackAlarms.state == TrackState.ACTIVE) {
                    Logger.logInfo("usługa aktywna wysłanie próbek");
                    // The second send argument is 2 when the server configuration enables sample
                    // storage, and 1 otherwise.
                    if (AppRegistry.getServerUrls().isSampleStorageEnabled()) {
                        sender.networkService.send(profileRequest, 2, 0);
                    } else {
                        sender.networkService.send(profileRequest, 1, 0);
                    }
                } else if (TrackAlarms.state == TrackState.WAITING) {
                    // WAITING reports a failure, so TrackService keeps or drops the batch
                    // according to its storage setting.
                    Logger.logInfo("usługa czeka na status konta onSendFail");
                    sender.disconnectNetwork();
                    if (sender.listener != null) {
                        sender.listener.onSendFail(sender.samples);
                    }
                } else {
                    // Any other state reports inactivity, which makes TrackService clear the
                    // sample database.
                    Logger.logInfo("usługa nieaktywna onSendSuccess, usunięcie próbek");
                    sender.disconnectNetwork();
                    if (sender.listener != null) {
                        sender.listener.onSendInactive();
                    }
                }
            } else {
                // Simulator on without AppRegistry enabled: the batch is reported as sent without
                // any network traffic, so it is removed from storage.
                if (sender.listener != null) {
                    sender.disconnectNetwork();
                    sender.listener.onSendSuccess(sender.samples);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
