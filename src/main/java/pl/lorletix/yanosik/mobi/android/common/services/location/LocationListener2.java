/*
 * Callback contract for location consumers: new fixes, last-fix changes, status changes and
 * request/fail counter updates.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.location.Location;

public interface LocationListener2 {

    void onLocationChanged(Location location);

    void onLastLocationChanged(Location location);

    void onStatusChanged(LocationStatus status);

    void onCountsChanged(int requestCount, int failCount);
}
