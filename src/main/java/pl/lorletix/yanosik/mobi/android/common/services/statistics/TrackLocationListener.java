/*
 * Accumulates a drive track from location fixes into TrackStatisticsService's counters and saves
 * them to preferences after every fix.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class TrackLocationListener implements LocationListener2 {
    final TrackStatisticsService service;

    TrackLocationListener(TrackStatisticsService service) {
        this.service = service;
    }

    public void onLocationChanged(Location location) {
        // The first fix only sets the baseline; distance grows from the second fix on, while speed
        // is counted for every fix.
        if (service.lastLocation !=  null) {
            service.distance = service.distance + service.lastLocation.distanceTo(location);
            service.lastLocation = new Location(location);
        } else {
            service.lastLocation = new Location(location);
        }

        service.speedSum = service.speedSum + location.getSpeed();
        // Example: two fixes 100 m apart with speeds 10 and 12 m/s give distance 100, speedSum 22
        // and pointCount 2, saved as average 11.
        service.pointCount = service.pointCount + 1;
        service.statistics.setDistance(service.distance);
        service.statistics.setSpeedSum(service.speedSum);
        service.statistics.setSpeedCount(service.pointCount);
        // Stop time is the wall clock at the latest fix.
        service.statistics.setTimeStop(System.currentTimeMillis());
        service.saveStatistics(service.statistics);
    }

    public void onLastLocationChanged(Location location) {
    }

    public void onStatusChanged(LocationStatus status) {
    }

    public void onCountsChanged(int satteliteCount, int usedInFixCount) {
    }
}
