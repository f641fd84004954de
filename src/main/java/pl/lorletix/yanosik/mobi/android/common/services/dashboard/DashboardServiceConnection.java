/*
 * Connection callback for the dashboard service's bind to NetworkService. On connect it stores the
 * service, attaches the dashboard network listener and sends any requests queued while unbound.
 * Disconnection changes nothing, so networkService keeps its old reference.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

class DashboardServiceConnection implements ServiceConnection {
    final DashboardService dashboardService;

    DashboardServiceConnection(DashboardService dashboardService) {
        this.dashboardService = dashboardService;
    }


    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Register for network callbacks and flush the requests queued before binding.
        dashboardService.networkService = ((LocalBinder) service).getService();
        dashboardService.networkService.addListener(dashboardService.networkCallback);
        // Drains the queue in FIFO order until poll returns null, sending each request with send
        // rather than sendWithDelay.
        if (dashboardService.pendingMessages != null && dashboardService.pendingMessages.size() > 0) {
            while (true) {
                RequestMessage ping = dashboardService.pendingMessages.poll();
                if (ping == null) break;
                dashboardService.networkService.send(ping, 2, 0);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
