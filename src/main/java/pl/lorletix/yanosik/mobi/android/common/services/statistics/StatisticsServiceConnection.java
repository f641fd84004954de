/*
 * Once NetworkService binds, stores it on the StatisticsService, registers the service's listener
 * and sends one request with arguments 3 and 0. The listener is added before sending so the reply
 * reaches StatisticsNetworkListener; the stored reference lets onDestroy remove it and unbind.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.LogoutRequestMessage;

class StatisticsServiceConnection implements ServiceConnection {
    final StatisticsService service;

    StatisticsServiceConnection(StatisticsService service) {
        this.service = service;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.networkService = ((LocalBinder) binder).getService();
        service.networkService.addListener(service.listener);
        service.networkService.send(new LogoutRequestMessage(), 3, 0);
    }

    public void onServiceDisconnected(ComponentName name) {
    }
}
