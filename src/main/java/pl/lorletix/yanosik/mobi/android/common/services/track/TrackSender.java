/*
 * Runs one send attempt per batch by binding NetworkService. SenderConnection and
 * SenderNetworkListener read and update its package-private fields, and call disconnectNetwork to
 * end the attempt. The TrackListener passed in receives the outcome.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TrackSender {

    private Context context;
    TrackListener listener;

    NetworkService networkService = null;
    private ServiceConnection networkConnection = new SenderConnection(this);
    CommunicationListener networkCallback = new SenderNetworkListener(this);

    List<GpsPosition> samples;

    public TrackSender(Context context, TrackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void stopSending() {
        disconnectNetwork();
    }

    public void sendSamples(List<GpsPosition> samples) {
        Logger.logWarning("TrackService samplesSend " + samples.size());

        // Marks a send as in progress; TrackAlarms.startLongAlarm clears the flag.
        TrackAlarms.setSending(true);

        // samples must be set before binding, because SenderConnection reads them when the binder
        // arrives.
        this.samples = samples;
        Intent intent = new Intent(context, NetworkService.class);
        context.bindService(intent, networkConnection, Context.BIND_AUTO_CREATE);
    }

    final void disconnectNetwork() {
        // The null check makes repeated calls do nothing, since several outcome paths call this.
        // An IllegalArgumentException from unbindService is logged.
        if (networkService != null) {
            networkService.removeListener(networkCallback);
            try {
                context.unbindService(networkConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            networkService = null;
        }
    }

}
