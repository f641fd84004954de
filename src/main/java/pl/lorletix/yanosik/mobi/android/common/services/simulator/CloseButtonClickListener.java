/*
 * Handles the close button of the track screen: when a track's JSON is loaded, it restarts the
 * simulator with that track and closes the screen.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.view.View;
import android.view.View.OnClickListener;

class CloseButtonClickListener implements OnClickListener {

	final SimulatorTrackActivity activity;

	CloseButtonClickListener(SimulatorTrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.trackJson != null) {
			SimulatorControl.stop();
			SimulatorControl.startWithTrack(activity.trackJson);
			activity.finish();
		}
	}
}
