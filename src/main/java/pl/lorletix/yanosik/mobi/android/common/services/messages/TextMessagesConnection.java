/*
 * Completes the binding of TextMessagesService to NetworkService. Once connected, it stores the
 * service, registers the callback listener and sends an UpdateUserRequestMessage carrying the best
 * known location. TextMessagesCallback then handles the reply.
 */
package pl.lorletix.yanosik.mobi.android.common.services.messages;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.UpdateUserRequestMessage;

class TextMessagesConnection implements ServiceConnection {
    final TextMessagesService service;

    TextMessagesConnection(TextMessagesService textMessagesService) {
        this.service = textMessagesService;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName className, IBinder rawBinder) {
        // Stored on the service so that onDestroy can remove the listener and unbind.
        this.service.networkService = ((LocalBinder) rawBinder).getService();
        // Registered before anything is sent, so the callback is in place when the reply comes.
        this.service.networkService.addListener(this.service.listener);
        UpdateUserRequestMessage updateMessage = new UpdateUserRequestMessage();
        Location bestLocation = LocationServiceControl.getBestLocation();
        // The position comes from whatever getBestLocation reports at connection time.
        updateMessage.setPosition(new GpsPosition(bestLocation));
        this.service.networkService.sendWithDelay(updateMessage, 2, 0, 5000L);
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName className) {
    }
}
