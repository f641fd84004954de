/*
 * Pull-to-refresh handler that asks the network service for the full track list. On failure,
 * ToastNoConnection stops the spinner.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SimulatorTrackActivity activity;

	RefreshListener(SimulatorTrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.networkService
				.get("http://" + System.getProperty("flotis.server", "203.0.113.11:8081") + "/tg/api.php?method=get_tracks");
	}
}
