/*
 * Completes GearProviderService's setup when PoiAnalyzerService binds. It takes the service from
 * its LocalBinder and attaches the two listeners that produce NEAREST and INFORM messages.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.poi.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class GearServiceConnection implements ServiceConnection {
    final GearProviderService service;

    GearServiceConnection(GearProviderService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        Logger.logInfo("GearProviderService - PoiAnalyzerService connected");

        // Stored before the listeners are added, because onDestroy removes them only when
        // poiService is non-null.
        service.poiService = ((LocalBinder) binder).getService();

        service.poiService.addNearestListener(service.nearestListener);
        service.poiService.addPoiListener(service.informListener);

        service.poiService.refreshLocation();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Only logs. poiService keeps its old reference, and no listener is removed here.
        Logger.logInfo("GearProviderService - PoiAnalyzerService disconnected");
    }
}
