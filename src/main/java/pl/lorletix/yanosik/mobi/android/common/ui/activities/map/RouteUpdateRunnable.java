/*
 * Clears the summary mini-map and redraws the activity's checkpoints. The list is read when the
 * runnable runs, not when it is posted.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

class RouteUpdateRunnable implements Runnable {
	final RouteServiceConnection owner;

	RouteUpdateRunnable(RouteServiceConnection routeServiceConnection) {
		owner = routeServiceConnection;
	}

	@Override
	public void run() {
		owner.activity.miniMap.clear();

		owner.activity.drawCheckpoints(owner.activity.checkpoints);
	}
}
