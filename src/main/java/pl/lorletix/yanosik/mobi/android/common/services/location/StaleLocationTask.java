/*
 * Timer task that LocationService runs every 5 s on the Timer's own thread. When more than 5 s of
 * elapsed realtime has passed since the last published fix, it marks the service inactive.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.os.SystemClock;

import java.util.TimerTask;

class StaleLocationTask extends TimerTask {

    final LocationService service;

    StaleLocationTask(LocationService locationService) {
        service = locationService;
    }

    @Override
    public void run() {
        if ((SystemClock.elapsedRealtime() - service.lastFixTime) > 5000L) {
            service.setActive(false);
        }
    }

}
