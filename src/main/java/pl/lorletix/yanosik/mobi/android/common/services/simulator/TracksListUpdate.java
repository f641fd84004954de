/*
 * Runs on the UI thread with a fresh track-list reply. It confirms the update with a toast, shows
 * the list, and then caches the JSON in tracks.json for the next start.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.widget.Toast;

import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;

class TracksListUpdate implements Runnable {

	final TracksDownloadCallback callback;
	private final String json;

	TracksListUpdate(TracksDownloadCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {
		Toast.makeText(callback.activity, "Zaktualizowano listę tras",
				Toast.LENGTH_SHORT).show();
		callback.activity.showTrackList(json);
		try {
			// The list is shown before saving, so a write failure is only logged and the screen
			// still updates.
			StorageUtils.writeFile("tracks.json",
					json);
		} catch (IOException e) {
			Logger.logException(e);
		}
	}
}
