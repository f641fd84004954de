/*
 * One-shot TrackDeleteListener that, on a messages result, sends a local broadcast only when
 * something new arrived and then unregisters itself from AutostopService.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class NewMessagesBroadcastListener implements TrackDeleteListener {
    final AutostopService service;

    NewMessagesBroadcastListener(AutostopService autostopService) {
        this.service = autostopService;
    }

    @Override
    public void onMessagesReceived(boolean hasNewMessages) {
        if (hasNewMessages) {
            // The broadcast goes through LocalBroadcastManager, so only receivers inside this app
            // see it.
            LocalBroadcastManager.getInstance(this.service).sendBroadcast(new Intent("pl.lorletix.yanosik.mobi.android.action.autostopTrack.newMessages"));
        }
        // Removal happens whether or not the flag was set, so a result is handled once;
        // onMessagesFailed does nothing and leaves the listener registered.
        this.service.removeMessageListener(this);
    }

    @Override
    public void onMessagesFailed() {
    }
}
