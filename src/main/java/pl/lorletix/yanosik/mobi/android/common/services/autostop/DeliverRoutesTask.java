/*
 * Runnable that hands the track list from a my-tracks response to an AutostopRoutesListener. It
 * never calls onRoutesFailed; NotifyRoutesFailedTask is the task in this package that does.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopMyTracksResponseMessage;

class DeliverRoutesTask implements Runnable {
    final AutostopNetworkListener networkListener;
    private final AutostopRoutesListener listener;
    private final AutostopMyTracksResponseMessage response;

    DeliverRoutesTask(AutostopNetworkListener autostopNetworkListener, AutostopRoutesListener autostopRoutesListener, AutostopMyTracksResponseMessage autostopMyTracksResponseMessage) {
        this.networkListener = autostopNetworkListener;
        this.listener = autostopRoutesListener;
        this.response = autostopMyTracksResponseMessage;
    }

    @Override
    public void run() {
        // The list is passed on exactly as getTracks returns it.
        this.listener.onRoutesReceived(this.response.getTracks());
    }
}
