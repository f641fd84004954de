/*
 * Connects the route service to the network service: on connection it stores the service,
 * registers the message listener and resends the parked request, which now takes the send branch;
 * disconnection does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;

class RouteServiceConnection implements ServiceConnection {

    final RouteService routeService;

    RouteServiceConnection(RouteService routeService) {
        this.routeService = routeService;
    }

    @Override
    public void onServiceConnected(ComponentName component, IBinder service) {
        routeService.networkService = ((LocalBinder) service).getService();
        routeService.networkService.addListener(routeService.messageListener);
        routeService.sendRequest(routeService.pendingRequest);
    }

    @Override
    public void onServiceDisconnected(ComponentName component) {
    }
}
