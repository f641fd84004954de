/*
 * Retries the download of the selected track. It shows the progress indicator, hides the refresh
 * button and asks the network service for the track whose id is in activity.trackName.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.view.View;
import android.view.View.OnClickListener;

import pl.lorletix.yanosik.mobi.android.R;

class RefreshButtonClickListener implements OnClickListener {

	final SimulatorTrackActivity activity;

	RefreshButtonClickListener(SimulatorTrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.simulator_progress).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.simulator_refreshBtn).setVisibility(View.GONE);
		activity.networkService
				.get("http://" + System.getProperty("flotis.server", "203.0.113.11:8081") + "/tg/api.php?method=get_track&track_id="
						+ activity.trackName);
	}
}
