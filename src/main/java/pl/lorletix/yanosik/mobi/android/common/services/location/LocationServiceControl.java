/*
 * Static front for the location service: starts and stops LocationService through the application
 * context and holds the shared last location, fallback location, status and request/fail counters.
 * Stopping sets status to INACTIVE and drops both locations before the stop intent is sent.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.content.Intent;
import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

/**
 * Klasa zawierajaca metody kontrulujace serwis lokalizacji.
 */
public class LocationServiceControl {

    public static Location lastLocation = null;
    public static Location fallbackLocation = null;
    public static LocationStatus status = LocationStatus.INACTIVE;

    public static int requestCount;
    public static int failCount;

    public static void startLocationService() {
        final Intent backgroundService = new Intent(YanosikApplication.appContext, LocationService.class);
        YanosikApplication.appContext.startService(backgroundService);
    }

    public static void stopLocationService() {
        status = LocationStatus.INACTIVE;
        fallbackLocation = null;
        lastLocation = null;
        final Intent backgroundService = new Intent(YanosikApplication.appContext, LocationService.class);
        YanosikApplication.appContext.stopService(backgroundService);
    }

    /**
     * Prefers lastLocation and falls back to fallbackLocation, so it returns null only when both
     * are null, as after stopLocationService.
     */
    public static Location getBestLocation(){
        if (lastLocation != null) {
            return lastLocation;
        } else {
            return fallbackLocation;
        }
    }
}
