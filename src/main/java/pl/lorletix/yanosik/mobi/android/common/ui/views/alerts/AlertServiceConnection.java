/*
 * When binding completes, casts the binder to OverlayBinder and stores its owner in
 * PoiAlertBackground's static service field, which refreshViews and unbindService read; a
 * disconnect leaves the field as it is.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay.OverlayBinder;

class AlertServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        PoiAlertBackground.service = ((OverlayBinder) iBinder).getOwner();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
