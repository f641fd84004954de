/*
 * Gets the bound AutostopService for TrackDetailsActivity and stores it in the activity's
 * trackService. It then registers the activity for edit, message and offer callbacks and sends a
 * messages request. Finally it hides the list and shows the progress view while the reply is
 * awaited.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.autostop.TrackServiceBinder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class TrackDetailsServiceConnection implements ServiceConnection {
    final TrackDetailsActivity owner;

    TrackDetailsServiceConnection(TrackDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger.logInfo("AutoStopTrackService connected");
        // The cast only works if AutostopService's binder is a TrackServiceBinder; any other
        // binder throws ClassCastException.
        owner.trackService = ((TrackServiceBinder) iBinder).getService();
        owner.trackService.addEditListener(owner);
        owner.trackService.addMessageListener(owner);
        owner.trackService.addOfferListener(owner);
        // Listeners are registered before the request, so the reply cannot arrive before the
        // activity is listening.
        owner.trackService.sendGetMyMessages2();


        owner.tracksList.setVisibility(View.GONE);
        owner.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
