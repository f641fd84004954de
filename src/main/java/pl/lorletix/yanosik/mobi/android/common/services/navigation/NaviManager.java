/*
 * Static front end for the navigation service: it sends commands to NaviService as startService
 * intents and keeps the last navigation state. startService creates the service if it is not
 * running. stopNaviService resets the shared navigation info and the state before stopping the
 * service. setState both stores and locally broadcasts the state, so every change reaches local
 * receivers.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class NaviManager {

	/**
	 * Last known state; NaviService pushes each change here through setState.
	 */
	private static NaviState state = NaviState.INACTIVE;
	
	public static void stopNaviService() {
		NaviNotifier.naviInfo = new NaviInfo();
		state = NaviState.INACTIVE;
		setState(state);
		Intent navIntent = new Intent(YanosikApplication.getAppContext(), NaviService.class);
		YanosikApplication.getAppContext().stopService(navIntent);
	}

	public static void startNavigation(Coordinates coordinates) {
		if (coordinates != null) {
			Intent intent = new Intent(YanosikApplication.getAppContext(), NaviService.class);
			// Action 1 makes NaviService.onStartCommand start a route to the lat and lon extras,
			// which Coordinates.parseFrom reads back.
			intent.putExtra("nav_ac", 1);
			intent.putExtra("lat", coordinates.getLatitude());
			intent.putExtra("lon", coordinates.getLongitude());
			YanosikApplication.getAppContext().startService(intent);
		}
	}

	public static void stopRoute() {
		Intent intent = new Intent(YanosikApplication.getAppContext(), NaviService.class);
		// Action 2 makes the service recalculate the route instead of starting a new one.
		intent.putExtra("nav_ac", 2);
		YanosikApplication.getAppContext().startService(intent);
	}
	
	public static void reset() {
		stopNaviService();
	}
	
	public static void broadcastState() {
		setState(state);
	}
	
	public static void setState(NaviState state) {
		NaviManager.state = state;
		Intent stateIntent = new Intent("nav_st");
		stateIntent.putExtra("nav_s_ex", state.getCode());
		LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(stateIntent);
	}
	
	public static NaviState getState() {
		return state;
	}
	
}
