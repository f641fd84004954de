/*
 * Stores the bound dashboard service in the control, makes the control's WidgetResponseListener
 * its listener and requests the dashboard at once. This starts the first widget load without a
 * call to setLoading.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardBinder;

class WidgetServiceConnection implements ServiceConnection {

    final DashboardControl control;

    WidgetServiceConnection(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        control.widgetService = ((DashboardBinder) binder).getService();
        control.widgetService.setListener(control.widgetListener);
        control.widgetService.requestDashboard();
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
    }

}
