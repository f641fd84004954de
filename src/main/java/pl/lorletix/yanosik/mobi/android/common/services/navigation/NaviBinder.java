/*
 * Hands the running NaviService to clients in the same process; NaviService.onBind returns this
 * binder.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import android.os.Binder;

public class NaviBinder extends Binder {

    final NaviService service;

    public NaviBinder(NaviService service) {
        this.service = service;
    }

    public NaviService getService() {
        return service;
    }
}
