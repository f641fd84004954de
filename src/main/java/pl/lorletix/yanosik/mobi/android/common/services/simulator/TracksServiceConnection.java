/*
 * When the network service binds, it stores that service on the activity and registers the
 * activity's listener. It then fills the track list from the cached tracks.json if that file
 * exists, and otherwise requests the list from the server. TracksListUpdate writes that cache, so
 * after the first successful download the list is read from storage.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkBinder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;

class TracksServiceConnection implements ServiceConnection {

	final SimulatorTrackActivity activity;

	TracksServiceConnection(SimulatorTrackActivity activity) {
		this.activity = activity;
	}

	// Called when the connection with the service disconnect unexpectedly
	public void onServiceDisconnected(ComponentName className) {
	}

	// Called when the connection with the service is established
	public void onServiceConnected(ComponentName className, IBinder paramIBinder) {
		activity.networkService = ((NetworkBinder) paramIBinder).getService();
		// The listener is registered before any request so the get_tracks reply reaches it.
		activity.networkService.addListener(activity.networkListener);

		if (new File(StorageUtils.getAppStoragePath(), "/tracks.json")
				.exists()) {
			Logger.logInfo("SimulatorTrackActivity - tracks.json exists, reading from sdcard");
			// A read error is only logged, and no server request is sent in its place.
			try {
				activity.showTrackList(StorageUtils
						.readFile("tracks.json"));
			} catch (IOException e) {
				Logger.logException(e);
			}
		} else {
			Logger.logInfo("SimulatorTrackActivity - tracks.json not exists, downloading from server");
			activity.networkService
					.get("http://" + System.getProperty("flotis.server", "203.0.113.11:8081") + "/tg/api.php?method=get_tracks");
		}
	}
}
