/*
 * Runs on the UI thread and turns off the map view's direction mode. It does nothing when the
 * controller has no map view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

class AutoCenterRunnable implements Runnable {
	final AutoCenterController owner;

	AutoCenterRunnable(AutoCenterController autoCenterController) {
		owner = autoCenterController;
	}

	@Override
	public void run() {

		if (owner.mapView != null) {
			owner.mapView.setDirectionMode(false);
		}

	}
}
