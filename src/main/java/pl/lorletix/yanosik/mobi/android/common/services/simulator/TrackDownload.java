package pl.lorletix.yanosik.mobi.android.common.services.simulator;

/**
 * Shows the downloaded track and, when it parses, saves it under activity.trackName, the id of the
 * clicked track.
 */
class TrackDownload implements Runnable {

	final TracksDownloadCallback callback;
	private final String json;

	TrackDownload(TracksDownloadCallback callback, String json) {
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run() {
		if (callback.activity.showTrack(json)) {
			callback.activity.saveTrack(callback.activity.trackName, json);
		}
	}
}
