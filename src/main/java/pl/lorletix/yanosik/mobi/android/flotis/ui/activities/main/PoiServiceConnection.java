/*
 * Binds the owner to the POI service once the connection comes up. On connect it stores the
 * service in owner.poiAnalyzer and attaches the owner's two listeners: the nearest-status listener
 * and the POI listener. Only after that does it call PoiManager.start(). A disconnect leaves all
 * of this state as it is.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.poi.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;

class PoiServiceConnection implements ServiceConnection {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final PrimaryControl owner;

    // ========================================================================================================
    // INTERFACE: ServiceConnection
    // ========================================================================================================

    PoiServiceConnection(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast assumes the service returns a LocalBinder; any other binder type throws
        // ClassCastException here, before any listener is attached.
        owner.poiAnalyzer = ((LocalBinder) binder).getService();
        owner.poiAnalyzer.addNearestListener(owner.poiServiceListener);
        owner.poiAnalyzer.addPoiListener(owner.poiAnalyzerListener);
        // This runs only after both listeners are registered on the service.
        PoiManager.start();
    }

    /**
     * Nothing is cleared on disconnect, so owner.poiAnalyzer keeps pointing at the last service
     * and its listeners stay registered.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
