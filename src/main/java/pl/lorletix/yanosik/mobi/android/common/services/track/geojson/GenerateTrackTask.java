/*
 * Runs one track generation on the service's executor thread. It loads today's location samples
 * from StatisticsDatabase, turns them into a GeoJsonTrack, hands the track to the service for
 * sending and broadcasts a SEND_TRACK intent. The start and finish toasts are posted to the main
 * looper because this code runs off the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track.geojson;

import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsDatabase;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class GenerateTrackTask implements Runnable {
    final TrackGeneratorService service;
    private final int slotId;
    private final String trackName;

    GenerateTrackTask(TrackGeneratorService service, int slotId, String trackName) {
        this.service = service;
        this.slotId = slotId;
        this.trackName = trackName;
    }

    @Override
    public void run() {
        // Lowers the priority of this worker thread to background level.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new StartToastRunnable(this));

        StatisticsDatabase statsDB = new StatisticsDatabase(service.getApplicationContext());
        final List<Location> locations = statsDB.loadSamples(StatisticsDatabase.todayDate());
        Logger.logInfo("Samples count to GeoJson: " + locations.size());

        try {
            // nothing here declares IOException; keeps its handler compilable
            if (false) {
                throw (IOException) null;
            }
            final GeoJsonTrack track = new GeoJsonTrack();
            track.addLocations(locations);
            track.build();
            service.sendTrack(track, slotId, trackName);
            main.post(new FinishToastRunnable(this));
            // The broadcast only happens when building and sending finished without an exception.
            service.broadcastManager.a(new Intent("pl.lorletix.yanosik.mobi.android.SEND_TRACK"));
        } catch (JSONException e) {
            Logger.logException("Error while generating track", e);
        } catch (IOException ioe) {
            Logger.logException(ioe);
        } finally {
            // Runs after success, after a JSON error or after any other exception, so the service
            // stops after this task, and its onDestroy shuts down the executor.
            service.stopSelf();
        }
    }
}
