/*
 * Binder returned by PoiAnalyzerService.onBind, letting in-process clients reach the service
 * instance directly through getService.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.os.Binder;

public class LocalBinder extends Binder {

    final PoiAnalyzerService service;
    
    public LocalBinder(PoiAnalyzerService service) {
        this.service = service;
    }
    
    public PoiAnalyzerService getService() {
        return service;
    }
}
