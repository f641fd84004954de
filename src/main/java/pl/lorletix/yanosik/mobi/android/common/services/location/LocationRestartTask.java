package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.os.SystemClock;

import java.util.TimerTask;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.UiThread;

/**
 * Runs on a timer and reconnects the providers only once a GPS fix has been received and none has
 * arrived for more than 90 s. Before the first fix it does nothing.
 */
class LocationRestartTask extends TimerTask {

    final LocationService service;

    LocationRestartTask(final LocationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // restart updates when no fix arrived for 90 seconds
        if (SystemClock.elapsedRealtime() - service.lastFixTime > 90000L && service.gpsLocationReceived) {
            Logger.logInfo("LocationService - restartLocationUpdatesRequest()");
            // Providers register on the main thread: this timer thread has no message loop.
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    service.reconnectProviders();
                }
            });
        }
    }
}
