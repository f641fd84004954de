/*
 * Forwards each non-null fix from the location service, whether a fresh fix or the last known one,
 * into PoiAnalyzerService.notifyLocation, which feeds the analyzers. Count and status updates are
 * ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class AnalyzerLocationListener implements LocationListener2 {

    /**
     * The owning service; its package-private notifyLocation receives the fixes.
     */
    final PoiAnalyzerService service;
    
    AnalyzerLocationListener(PoiAnalyzerService service) {
        this.service = service;
    }
    
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            service.notifyLocation(location);
        }
    }

    @Override
    public void onLastLocationChanged(Location location) {
        if (location != null) {
            service.notifyLocation(location);
        }
    }
    
    @Override
    public void onCountsChanged(int used, int totals) {
    }

    @Override
    public void onStatusChanged(LocationStatus status) {
    }
}
