/*
 * Sends lane-assist intents with one action string through the object returned by
 * android.support.v4.a.e.a for the application context. Progress is stored first with setProgress,
 * and each location fix then sends a turn-lanes intent when the speed is above 7 km/h. hide()
 * sends the same action with a hide flag.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

import android.content.Intent;
import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;

public class LaneAssistController {

	private NearestResult progress;

	private android.support.v4.a.e broadcastManager;

	public LaneAssistController() {
		broadcastManager = android.support.v4.a.e.a(YanosikApplication.getAppContext());
	}

	public void setProgress(NearestResult progress) {
		this.progress = progress;
	}

	public void onLocation(Location fix) {
		if (progress != null && fix != null) {
			// The fix speed is converted to km/h; at 7 km/h or slower nothing is sent.
			if (SpeedUnits.msToKmh(fix.getSpeed()) > 7) {
				showTurnLanes(progress);
			}

		}

	}

	/**
	 * Receivers tell this apart from a turn-lanes update by the boolean extra "extra-hide-assist".
	 */
	public void hide() {
		Intent intent = new Intent("pl.lorletix.yanosik.mobi.android.ACTION_LANE_ASSIST");
		intent.putExtra("extra-hide-assist", true);
		broadcastManager.a(intent);
	}

	private void showTurnLanes(NearestResult progress) {
		if (progress != null && progress.getPoint() != null) {

			Intent intent = new Intent("pl.lorletix.yanosik.mobi.android.ACTION_LANE_ASSIST");
			intent.putExtra("extra-turn-lanes", "");
			broadcastManager.a(intent);

			Logger.logInfo("LaneAssistAnalysis - ");
		}
	}


}
