/*
 * When the navigation service is bound, stores the service and its route manager on the activity.
 * If a route is active and has checkpoints, the activity is asked to show that route with its
 * filtered POIs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviBinder;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.RoutePoiAnalyzer;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class RoutePoisServiceConnection implements ServiceConnection {
	final RoutePoisActivity activity;

	RoutePoisServiceConnection(RoutePoisActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		Logger.logInfo("RoutePoisActivity - onServiceConnected");
		// The binder is cast without a check, so this connection must be bound to a service that
		// returns a NaviBinder.
		activity.naviService = ((NaviBinder) binder).getService();
		activity.routeService = activity.naviService.getRouteManager();
		
		// A null or inactive route manager shows nothing and is only logged. An active route with
		// null checkpoints shows nothing and logs nothing.
		if (activity.routeService != null && activity.routeService.isActive()) {
			if (activity.routeService.getCheckpoints() != null) {
				// The POIs come from RouteService's static routePois, not from the route manager
				// instance, and RoutePoiAnalyzer filters them before display.
				final List<RoutePoi> filtered = RoutePoiAnalyzer.filterRoutePois(RouteService.routePois);
				final List<Checkpoint> checkpoints = activity.routeService.getCheckpoints();
				activity.showRoute(checkpoints, filtered);
			}
		} else {
			Logger.logInfo("RoutePoisActivity - RouteService inactive");
		}
	}
	
	/**
	 * A disconnect leaves naviService and routeService as they were.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {}
}
