/*
 * Derives off-route and near-destination flags from route progress and location fixes. It keeps
 * one RoadInfo instance and notifies RoadInfoListeners with it only when a flag changes, or when
 * setRoute resets it. setProgress must be called before onLocation, because the checks use the
 * stored progress and are skipped while it is null.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;

public class RoadAnalyzer {

	private List<Checkpoint> route;

	private Checkpoint destination;

	private Checkpoint lastRoutePoint = null;

	private NearestResult progress = null;

	private RoadInfo roadInfo = new RoadInfo();

	private List<RoadInfoListener> listeners = new ArrayList<RoadInfoListener>();

	public void setRoute(List<Checkpoint> route) {
		this.route = route;
		// A null or empty route keeps the old last point and flags and sends no notification.
		if (route != null && route.size() != 0) {
			lastRoutePoint = route.get(route.size() - 1);
			roadInfo.reset();
			notifyListeners();
		}
	}

	public void clearListeners() {
		listeners.clear();
	}

	public void setProgress(NearestResult progress) {
		this.progress = progress;
	}

	public void setDestination(Checkpoint destination) {
		this.destination = destination;
	}

	public void addListener(RoadInfoListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void onLocation(Location fix) {
		if (progress != null && fix != null) {
			// Fixes at 7 km/h or slower change nothing, so flags stay as they were while the
			// vehicle is nearly stopped.
			if (SpeedUnits.msToKmh(fix.getSpeed()) > 7) {
				checkOffRoute(progress);
				checkArrival(fix);
			}
		}
	}

	private void checkOffRoute(NearestResult progress) {
		// Once near the destination, leaving the route is no longer reported.
		if (roadInfo.isNearDestination()) {
			// nie sprawdzamy, jesteśmy przy celu
			return;
		}

		// A progress distance above 50 marks the car off route; 50 or less puts it back on route.
		// Each transition notifies listeners once.
		if (progress.getDistance() > 50) {
			if (!roadInfo.isOffRoad()) {
				Logger.logError("RoadAnalysis - WYJECHAŁEŚ Z TRASY: " + progress.getDistance());
				roadInfo.setOffRoad(true);
				notifyListeners();
			}
		} else {
			if (roadInfo.isOffRoad()) {
				Logger.logError("RoadAnalysis - WJECHAŁEŚ NA TRASĘ");
				roadInfo.setOffRoad(false);
				notifyListeners();
			}
		}
	}

	private void checkArrival(Location location) {
		if (route == null || lastRoutePoint == null) {
			return;
		}

		// Arrival is detected only when no separate destination is set, by coming within 150
		// metres of the route's last point. Setting a destination clears the flag on the next
		// qualifying fix.
		if (destination == null) {
			if (GeoUtils.distanceMetersTo(location, lastRoutePoint.getCoordinates()) < 150) {
				if (!roadInfo.isNearDestination()) {
					roadInfo.setNearDestination(true);
					notifyListeners();
				}
			}
		} else {
			if (roadInfo.isNearDestination()) {
				roadInfo.setNearDestination(false);
				notifyListeners();
			}
		}
	}

	private void notifyListeners() {
		for (RoadInfoListener listener : listeners) {
			listener.onRoadInfo(roadInfo);
		}
	}
}
