/*
 * Completes the analyzer service's binding to LocationService: on connect it stores the bound
 * LocationService in the owner and registers the owner's location listener, which starts the flow
 * of fixes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class AnalyzerServiceConnection implements ServiceConnection {

    final PoiAnalyzerService service;
    
    AnalyzerServiceConnection(PoiAnalyzerService service) {
        this.service = service;
    }
    
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Here this.service is the owning analyzer service, while the parameter service is the
        // binder.
        this.service.locationService = ((LocationBinder) service).getService();
        this.service.locationService.addListener(this.service.locationListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
