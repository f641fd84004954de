/*
 * Records one drive track while the service runs. onCreate binds to LocationService, and
 * TrackServiceConnection then attaches TrackLocationListener, which updates the package-visible
 * counters and calls saveStatistics after each fix. A track_stats_running flag in preferences is
 * set true on create and false on destroy; the last saved start, stop, distance and average speed
 * stay in preferences afterwards.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.IBinder;
import android.preference.PreferenceManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TrackStatisticsService extends Service {
    /**
     * Created with the service instance and reused for the running flag in onCreate and onDestroy.
     */
    private SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(YanosikApplication.getAppContext()).edit();
    LocationService locationService = null;
    Location lastLocation = null;
    TrackStatistics statistics = new TrackStatistics();
    float distance = 0.f;
    float speedSum = 0.f;
    long pointCount = 0;
    private ServiceConnection connection = new TrackServiceConnection(this);
    LocationListener2 locationListener = new TrackLocationListener(this);

    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void onCreate() {
        super.onCreate();

        // During shutdown the service stops without binding or setting the running flag.
        if (YanosikApplication.isShutDown) {
            this.stopSelf();
        } else {
            bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class), connection, Context.BIND_AUTO_CREATE);
            editor.putBoolean("track_stats_running", true);
            editor.commit();
        }
    }

    public void onDestroy() {
        super.onDestroy();

        // locationService is non-null only after the connection callback, so listener removal and
        // unbind run only once connected.
        if (locationService != null) {
            locationService.removeListener(locationListener);

            try {
                unbindService(connection);
            } catch (IllegalArgumentException ex) { // may occur if there is no service to unbind
                Logger.logException(ex);
            }

            locationService = null;
        }

        // Cleared on every destroy, including the shutdown path that never set it.
        editor.putBoolean("track_stats_running", false);
        editor.commit();
    }

    final void saveStatistics(TrackStatistics statistics) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(YanosikApplication.getAppContext()).edit();
        editor.putLong("track_stats_start", statistics.getTimeStart());
        editor.putLong("track_stats_stop", statistics.getTimeStop());
        editor.putFloat("track_stats_distance", statistics.getDistance());
        // Stores the average, not the sum. Example: speedSum 22 over 2 fixes writes 11.
        editor.putFloat("track_stats_avg_speed", (statistics.getSpeedSum() / statistics.getSpeedCount()));
        editor.commit();
    }
}
