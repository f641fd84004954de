/*
 * Gets the bound AutostopService for AutostopTracksActivity and stores it in the activity's
 * trackService. It registers the activity for track and edit callbacks, then requests both tracks
 * and messages. The progress view is shown in place of the list until the routes result arrives.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.autostop.TrackServiceBinder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class TrackServiceConnection implements ServiceConnection {
    final AutostopTracksActivity owner;

    TrackServiceConnection(AutostopTracksActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Logger.logInfo("AutoStopTrackService connected");
        // The cast only works if AutostopService's binder is a TrackServiceBinder; any other
        // binder throws ClassCastException.
        owner.trackService = ((TrackServiceBinder) service).getService();
        owner.trackService.addMyTracksListener(owner);
        owner.trackService.addEditListener(owner);
        // Both listeners are registered before the requests go out, so replies reach the activity.
        owner.trackService.sendGetMyTracks2();
        owner.trackService.sendGetMyMessages2();

        // The list stays hidden behind the progress view until onRoutesReceived or onRoutesFailed
        // shows it again.
        owner.tracksList.setVisibility(View.GONE);
        owner.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {

    }
}
