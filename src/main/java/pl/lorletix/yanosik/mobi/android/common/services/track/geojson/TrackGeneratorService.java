/*
 * An Android service that generates and uploads a GeoJSON track for a slot. onStartCommand reads
 * the slot id and track name from the extras and queues a GenerateTrackTask on a single-thread
 * executor, so tasks run one at a time. The task calls sendTrack and then stops the service, and
 * onDestroy shuts the executor down.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track.geojson;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ServiceInfoRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TrackGeneratorService extends Service {

    private ExecutorService executor;
    android.support.v4.a.e broadcastManager;

    @Override
    public void onCreate() {
        Logger.logInfo("TrackGeneratorService - onCreate");
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
        broadcastManager = android.support.v4.a.e.a(this);
    }

    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        Logger.logInfo("TrackGeneratorService - onStartCommand");
        Bundle data = i.getExtras();
        if (data != null) {
            // A missing extra reads as 0, and only positive slot ids queue work.
            int id = data.getInt("extra-id-slot", 0);
            if (id > 0) {
                String trackName = data.getString("extra-track-name");
                executor.execute(new GenerateTrackTask(this, id, trackName));
            }
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Sends the slot id in the service-version field, the activation id in the service-id field,
     * the compressed Base64 track in the client-name field and the track name in client-version.
     * The track is compressed twice, once for the log and once for the message.
     */
    final void sendTrack(GeoJsonTrack track, int id, String trackName) {
        Logger.logInfo("GeoJson: " + track.toString());
        Logger.logInfo("Compressed GeoJson: " + track.toCompressedBase64());

        final ActivationState stateHolder = ActivationState.getInstance();
        final ServiceInfoRequestMessage m = new ServiceInfoRequestMessage();
        m.setServiceVersion(id);
        m.setServiceId(stateHolder.getCreandiId());
        m.setClientName(track.toCompressedBase64());
        m.setClientVersion(trackName);
        NetworkCommands.sendWithTries(m, 2, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            // shutdownNow interrupts a task that is still running.
            executor.shutdownNow();
            executor = null;
        }
        Logger.logInfo("TrackGeneratorService - onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
