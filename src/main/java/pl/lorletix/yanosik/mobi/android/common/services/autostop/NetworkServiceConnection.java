/*
 * Connects AutostopService to the network service. Once bound, it stores that service, registers
 * the autostop network listener on it, and then sends any requests queued on AutostopService
 * before the binding existed. It writes straight into AutostopService's networkService field and
 * reads its pendingMessages and networkListener fields.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

class NetworkServiceConnection implements ServiceConnection {
    final AutostopService service;

    NetworkServiceConnection(AutostopService autostopService) {
        this.service = autostopService;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.service.networkService = ((LocalBinder) iBinder).getService();
        // The listener is registered before the queued requests go out, so responses to those
        // requests have a listener to reach.
        this.service.networkService.addListener(this.service.networkListener);
        // Send the requests queued while the network service was not bound
        if (this.service.pendingMessages != null && this.service.pendingMessages.size() > 0) {
            // The loop polls until the queue yields null, so each queued request is removed and
            // sent once, always with the same arguments 2 and 0.
            while (true) {
                RequestMessage requestMessage = (RequestMessage) this.service.pendingMessages.poll();
                if (requestMessage != null) {
                    this.service.networkService.send(requestMessage, 2, 0);
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
