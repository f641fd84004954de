/*
 * Connects SummaryMapActivity to the navigation service once it is bound. It stores the service
 * and its route manager and registers the activity as a route listener. If the route's checkpoint
 * count differs from the activity's copy, it either clears the mini-map or takes the new
 * checkpoints and redraws them on the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviBinder;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class RouteServiceConnection implements ServiceConnection {

	final SummaryMapActivity activity;

	RouteServiceConnection(SummaryMapActivity summaryMapActivity) {
		activity = summaryMapActivity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Logger.logWarning("SummaryMapActivity - onServiceConnected");
		activity.naviService = ((NaviBinder) service).getService();
		activity.routeService = activity.naviService.getRouteManager();
		activity.routeService.addListener(activity);
		if (activity.routeService != null && activity.routeService.isActive()) {
			// A different size is the only change test, so a route with the same number of
			// checkpoints is not redrawn.
			if (activity.routeService.getCheckpoints() != null&& activity.routeService.getCheckpoints().size() != activity.checkpoints.size()) {
				// While the service is WAITING, the old drawing is only cleared and the activity
				// keeps its checkpoints.
				if (activity.naviService.getState() == NaviState.WAITING) {
					activity.miniMap.clear();

				} else {
					activity.routeDrawn = false;
					activity.summaryController
							.setNavigationState(NaviState.NAVIGATING);
					activity.checkpoints = activity.routeService
							.getCheckpoints();
					// Drawing must run on the UI thread, while this callback runs wherever the
					// binding delivers it.
					activity.activity.runOnUiThread(new RouteUpdateRunnable(
							this));
				}
			}
		} else {
			Logger.logError("SummaryMapActivity - RouteService inactive");
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

}
