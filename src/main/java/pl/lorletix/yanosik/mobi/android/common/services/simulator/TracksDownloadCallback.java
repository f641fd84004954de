/*
 * Network callback for the track screen that moves each reply onto the UI thread. A failure shows
 * a toast, a track-list reply refreshes the list, and a single-track reply shows and saves the
 * track.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCallback;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class TracksDownloadCallback implements NetworkCallback {

	final SimulatorTrackActivity activity;

	TracksDownloadCallback(SimulatorTrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String updUrl) {
		activity.runOnUiThread(new ToastNoConnection(this));
	}

	@Override
	public void onSuccess(String result, String updUrl, String contentType,
			String requestUrl) {
		Logger.logInfo("SimulatorTrackActivity - onCompleted url: " + requestUrl);
		// A get_tracks URL does not contain the single-track marker, and a single-track URL does
		// not contain get_tracks, so each reply goes to one branch. Replies to other URLs are
		// dropped.
		if (requestUrl.contains("method=get_tracks")) {
			activity.runOnUiThread(new TracksListUpdate(this, result));
		} else if (requestUrl.contains("method=get_track&track_id=")) {
			activity.runOnUiThread(new TrackDownload(this, result));
		}
	}

	@Override
	public void onBinaryResult(byte[] array, String updUrl, String contentType) {

	}

}
