/*
 * Runs on the UI thread after a failed request: it shows a no-connection toast and stops the
 * pull-to-refresh spinner.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.widget.Toast;

class ToastNoConnection implements Runnable {

	final TracksDownloadCallback callback;

	ToastNoConnection(TracksDownloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		Toast.makeText(callback.activity, "Brak połączenia z serwerem",
				Toast.LENGTH_SHORT).show();
		callback.activity.refreshLayout.setRefreshing(false);
	}
}
