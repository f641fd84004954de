/*
 * On binding to the track service, stores the service on AutostopTracksActivity and registers the
 * activity for track-list, track-edit, state and phone/connection-error callbacks. This is how
 * replies to calls such as sendAddTrack and sendPhoneNumber2 reach the activity. The casts require
 * the activity to implement all four listener interfaces; otherwise a ClassCastException is
 * thrown.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopStateListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopTrackListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopTracksListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.ConnectionErrorListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.TrackServiceBinder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class TrackServiceConnection implements ServiceConnection {

	final AutostopTracksActivity owner;

	TrackServiceConnection(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Logger.logInfo("AutoStopTrackService connected");
		// The other handlers in this package reach the service through this field, so they work
		// only after this line has run.
		owner.trackService = ((TrackServiceBinder) service).getService();
		// The activity is registered once per listener kind, four registrations in all.
		owner.trackService.addTracksListener((AutostopTracksListener) owner);
		owner.trackService.addEditListener((AutostopTrackListener) owner);
		owner.trackService.addStateListener((AutostopStateListener) owner);
		owner.trackService.addPhoneListener((ConnectionErrorListener) owner);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
