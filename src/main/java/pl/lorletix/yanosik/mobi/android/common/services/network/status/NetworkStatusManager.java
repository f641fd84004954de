/*
 * Tracks a connection state from location updates: each onLocationUpdate stores the coordinates
 * and time and marks the state CONNECTED, and a later checkDistance marks it DISCONNECTED when the
 * stored position is too far away or too old. The static state and pingState fields are shared by
 * all instances and by PingTask. Every change goes out as a local broadcast whose "rst" extra
 * holds the state code, and the notification is refreshed. Going DISCONNECTED can play a sound and
 * starts PingService. Ping results come back through onPingSuccess and broadcastPingState, and a
 * CONNECTED ping result stops the service again.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.status;

import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class NetworkStatusManager {

	/**
	 * Metres, because it is compared with GeoUtils.distanceMetersTo.
	 */
	private static final int MAX_DISTANCE = 7000;
	/**
	 * Fifteen minutes in milliseconds, measured against SystemClock.elapsedRealtime.
	 */
	private static final long MIN_LATENCY = 1000 * 60 * 15;

	public static ConnectionState state = ConnectionState.UNKNOWN;
	public static ConnectionState pingState = ConnectionState.UNKNOWN;

	private Coordinates lastCoordinates = null;
	/**
	 * Zero until the first update, which checkDistance reads as "no time recorded yet".
	 */
	private long lastFixTime;

	public void onLocationUpdate(Location location) {
		lastCoordinates = new Coordinates(location);
		// elapsedRealtime keeps counting when the wall clock is changed, so the age test cannot
		// jump.
		lastFixTime = SystemClock.elapsedRealtime();
		updateState(ConnectionState.CONNECTED);
	}

	public void checkDistance(Location location) {
		if (lastCoordinates != null) {
			// A stored longitude of exactly zero skips the distance test; otherwise a point 7000 m
			// or more from the stored one switches to DISCONNECTED.
			if (lastCoordinates.getLongitude() != 0 && GeoUtils.distanceMetersTo(location, lastCoordinates) >= MAX_DISTANCE)
				updateState(ConnectionState.DISCONNECTED);
			// Example: an update at 1,000,000 ms and a check at 1,900,000 ms gives 900,000 ms,
			// exactly fifteen minutes, so the state becomes DISCONNECTED.
			if (lastFixTime > 0 && SystemClock.elapsedRealtime() - lastFixTime >= MIN_LATENCY)
				updateState(ConnectionState.DISCONNECTED);
		}
	}

	private void updateState(ConnectionState newState) {
		// Side effects run only on a real change, so the sound and the service start happen once
		// per transition and not on every check.
		if (state != newState) {
			state = newState;
			if (newState == ConnectionState.DISCONNECTED) {
				if(PreferenceStore.getBoolean(PreferenceKey.SOUND_CONNECTION_ERROR))
					SoundManager.playResource(Sounds.connection_error);
				startPingService();
			} else
				stopPingService();
			broadcastState(newState);
		}
	}
	
	public static void broadcastStates() {
		broadcastState(state);
		broadcastPingState(pingState);
	}

	/**
	 * Moves the state to CONNECTED only from UNKNOWN, so a DISCONNECTED state set by checkDistance
	 * stays as it is; pingState is broadcast only when it actually changes.
	 */
	public static void onPingSuccess() {
		if (state == ConnectionState.UNKNOWN) {
			state = ConnectionState.CONNECTED;
			broadcastStates();
		}
		if (pingState != ConnectionState.CONNECTED) {
			pingState = ConnectionState.CONNECTED;
			broadcastPingState(pingState);
		}
	}

	public void onLocationLost() {
		// Acts only while no location has ever been recorded; once one exists, the age and
		// distance checks decide instead.
		if (lastCoordinates == null)
			updateState(ConnectionState.DISCONNECTED);
	}

	private static void startPingService() {
		Logger.logWarning(" ---------------------------- startPingService");
		Intent i = new Intent(YanosikApplication.getAppContext(), PingService.class);
		YanosikApplication.getAppContext().startService(i);
	}

	private static void stopPingService() {
		// Cancels the pending alarm first, so a scheduled ping cannot start the service again
		// after it has been stopped.
		PingService.cancelPing();
		Intent i = new Intent(YanosikApplication.getAppContext(), PingService.class);
		YanosikApplication.getAppContext().stopService(i);
	}

	/**
	 * Public and writes state directly, bypassing updateState, so callers get no sound and no ping
	 * service start or stop.
	 */
	public static void broadcastState(ConnectionState newState) {
		state = newState;
		Intent intent = new Intent("nerk_stu");
		intent.putExtra("rst", newState.getValue());
		LocalBroadcastManager.getInstance(YanosikApplication.appContext).sendBroadcast(intent);
		NotificationHelper.refresh();
	}

	public static void broadcastPingState(ConnectionState newPingState) {
		pingState = newPingState;
		Intent intent = new Intent("ping_stu");
		intent.putExtra("rst", newPingState.getValue());
		LocalBroadcastManager.getInstance(YanosikApplication.appContext).sendBroadcast(intent);
		// A successful ping also stops the ping service and cancels its alarm.
		if (newPingState == ConnectionState.CONNECTED)
			stopPingService();
	}

	/**
	 * Puts both states back to UNKNOWN without broadcasting them.
	 */
	public static void reset() {
		state = ConnectionState.UNKNOWN;
		pingState = ConnectionState.UNKNOWN;
		stopPingService();
	}

}
