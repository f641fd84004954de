/*
 * On binding to LocationService, stores it on TrackStatisticsService and registers the track
 * listener so fixes start arriving; the start time is stamped at connect time, not when the
 * service was created.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class TrackServiceConnection implements ServiceConnection {
    final TrackStatisticsService service;

    TrackServiceConnection(TrackStatisticsService service) {
        this.service = service;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.locationService = ((LocationBinder) binder).getService();
        service.locationService.addListener(service.locationListener);
        service.statistics.setTimeStart(System.currentTimeMillis());
    }

    public void onServiceDisconnected(ComponentName name) {
    }
}
