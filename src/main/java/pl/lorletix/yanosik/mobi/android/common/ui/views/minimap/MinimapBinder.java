/*
 * Binder handed to clients that bind to the minimap service, letting them reach the service object
 * through getService.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.os.Binder;

public class MinimapBinder extends Binder {

    final MinimapService service;

    public MinimapBinder(MinimapService service) {
        this.service = service;
    }

    public MinimapService getService() {
        return this.service;
    }
}
