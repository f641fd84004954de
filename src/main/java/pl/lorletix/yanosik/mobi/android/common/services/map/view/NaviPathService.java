/*
 * Connects navigation to the map's route drawing. The constructor registers NaviStatusReceiver for
 * "nav_st" broadcasts, and that receiver binds or unbinds NaviService. NaviServiceConnection then
 * fills routeUpdater and naviSession and registers this object as PathListener. Path updates
 * arrive in onPathUpdated, which rebuilds the RoutePoint list for the MapObjectsListener. The
 * package-private fields are the state shared with those two helpers, and dispose() detaches both
 * receiver and service.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectsManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.PathListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.PathService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.BoundingBox;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.RouteTracker;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Follows navigation status broadcasts and binds NaviService while the status is not INACTIVE. It
 * turns path checkpoints into RoutePoint objects for the map.
 */
public class NaviPathService implements PathListener {

	/**
	 * Static, so every instance shares it; each constructor resets it to INACTIVE.
	 */
	public static NaviState currentStatus;
	private MapObjectsListener listener;
	RouteTracker routeUpdater;
	PathService naviSession;
	BoundingBox route;
	Coordinates destination;
	/**
	 * status is the last received state and drives binding; lastStatus is the last INACTIVE or
	 * NAVIGATING state and drives onStatusChanged.
	 */
	NaviState status;
	NaviState lastStatus;
	private BroadcastReceiver statusReceiver = new NaviStatusReceiver(this);
	private ServiceConnection serviceConnection = new NaviServiceConnection(this);
	private NaviUpdateListener naviUpdateListener;
	private ObjectsManager mapLayerController;
	/**
	 * Also the lock in onPathUpdated; the same list object goes to the listener and is rebuilt in
	 * place on each update.
	 */
	private List<RoutePoint> renderedBlocks;

	private boolean bound;

	public NaviPathService(
			NaviUpdateListener naviUpdateListener, ObjectsManager mapLayerController) {
		this.naviUpdateListener = naviUpdateListener;
		this.mapLayerController = mapLayerController;
		currentStatus = NaviState.INACTIVE;
		renderedBlocks = new ArrayList<>();

		LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).registerReceiver(statusReceiver,
				new IntentFilter("nav_st"));
		NaviManager.broadcastState();
	}

	/**
	 * Clears the listener first so no further route is delivered, then unbinds, then unregisters.
	 */
	public void dispose() {
		setListener(null);
		unbindNaviService();
		LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).unregisterReceiver(statusReceiver);
	}

	final synchronized void bindNaviService() {
		if (!bound) {
			bound = true;
			Logger.logError("NaviPathService - bindNaviService");
			Intent intent = new Intent(YanosikApplication.getAppContext(), NaviService.class);
			YanosikApplication.getAppContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		}
	}

	/**
	 * Acts only once onServiceConnected has set naviSession. It then clears the map route,
	 * detaches this listener and unbinds, and resets the fields so bindNaviService can bind again.
	 */
	final synchronized void unbindNaviService() {
		if (naviSession != null) {
			Logger.logError("NaviPathService - unbindNaviService");
			mapLayerController.clearRoute();
			naviSession.removeListener(this);

			try {
				// Android throws IllegalArgumentException for an unregistered connection; it is
				// logged so the fields below still reset.
				YanosikApplication.getAppContext().unbindService(serviceConnection);
			} catch (IllegalArgumentException ex) {
				Logger.logException(ex);
			}

			naviSession = null;
			routeUpdater = null;
			bound = false;
		}
	}

	@Override
	public void onPathUpdated(List<Checkpoint> path) {
		// Each checkpoint adds one point at its coordinates, or one per segment-detail coordinate,
		// in its color, with 0 turned to gray. A color-0 checkpoint without details plus a red one
		// with three detail points yields one gray and three red points.
		synchronized (renderedBlocks) {
			renderedBlocks.clear();

			for (int i = 0; i < path.size(); i++) {
				int color = path.get(i).getColor();

				if (color == 0) {
					color = Color.GRAY;
				}

				boolean details = path.get(i).hasSegmentDetails();
				if (!details) {
					addBlock(path.get(i).getCoordinates(), color);
				} else if (details) {
					for (Coordinates co : path.get(i).getSegmentDetails().getCoordinates()) {
						addBlock(co, color);
					}
				}
			}

			if (listener != null) {
				listener.onObjectsLoaded(renderedBlocks);
			}
		}
	}

	private void addBlock(Coordinates coordinates, int color) {
		renderedBlocks.add(new RoutePoint(coordinates, color));
	}

	public void setListener(MapObjectsListener listener) {
		this.listener = listener;
	}

	/**
	 * Forwards only while connected; otherwise NaviServiceConnection applies the stored values on
	 * connect.
	 */
	public void updateRoute(BoundingBox route, Coordinates destination) {
		this.route = route;
		this.destination = destination;

		if (routeUpdater != null) {
			routeUpdater.updateBounds(route, destination);
		}
	}

	/**
	 * Traffic blocks are removed before the listener is notified.
	 */
	final void onStatusChanged() {
		mapLayerController.removeByType(BlockType.TRAFFIC);
		naviUpdateListener.onNaviUpdate();
	}

}
