/*
 * Timer callback that runs on the Timer's background thread. It only forwards to recenterMap,
 * which moves the work to the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import java.util.TimerTask;

class AutoCenterTask extends TimerTask {
	final AutoCenterController owner;

	AutoCenterTask(AutoCenterController autoCenterController) {
		owner = autoCenterController;
	}

	@Override
	public void run() {

		owner.recenterMap();

	}
}
