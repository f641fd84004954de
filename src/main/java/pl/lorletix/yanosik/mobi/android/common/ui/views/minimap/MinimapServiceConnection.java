/*
 * Service connection that, when the bind completes, unwraps the MinimapBinder to reach the
 * MinimapService and attaches it to the view; a disconnect is ignored here.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class MinimapServiceConnection implements ServiceConnection {

    final MinimapView view;

    MinimapServiceConnection(MinimapView view) {
        this.view = view;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast throws ClassCastException if the bound service returns any other kind of
        // binder.
        MinimapService minimapService = ((MinimapBinder) service).getService();
        this.view.attachService(minimapService);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
    }

}
