/*
 * Receives the bound POI service for a PoiAnalyzerBinder: on connection it casts the binder to
 * LocalBinder, stores the service on the owner and then attaches the filter to the NORMAL_POI
 * analyzer, an order needed because bindAnalyzer reads owner.service. Disconnection is ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.filter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.poi.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class PoiServiceConnection implements ServiceConnection {
    final PoiAnalyzerBinder owner;

    PoiServiceConnection(PoiAnalyzerBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName component, IBinder binder) {
        owner.service = ((LocalBinder)binder).getService();
        // Podlacz analizator do serwisu
        owner.bindAnalyzer(PoiAnalyzerType.NORMAL_POI);
    }

    @Override
    public void onServiceDisconnected(ComponentName component) {
    }
}
