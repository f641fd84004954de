/*
 * Runs the GPS and network location providers and passes their fixes on to registered
 * LocationListener2 objects, keeping the latest positions and the ACTIVE/INACTIVE status in
 * LocationServiceControl's static fields. GPS fixes go through publishLocation, which applies
 * bearing smoothing and SNTP time, sets the status and sends the first-fix broadcast. Network
 * fixes serve as a fallback only while the status is not ACTIVE. A 5 s stale check marks the
 * service inactive when no fix was published within 5 s, and going inactive schedules a
 * LocationRestartTask 90 s later. Clients bind through LocationBinder and register with
 * addListener, and every walk over the listener list holds that list's lock.
 */
package pl.lorletix.yanosik.mobi.android.common.services.location;

import android.app.Service;
import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;
import pl.lorletix.yanosik.mobi.android.common.services.sntp.SntpClock;
import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class LocationService extends Service {

	/**
	 * Every method that reads or changes the list synchronizes on it.
	 */
	private List<LocationListener2> listeners = new ArrayList<LocationListener2>();
	LocationManager locationManager;
	/**
	 * elapsedRealtime of the last published fix, read by StaleLocationTask. It is zero before any
	 * fix, so the first stale check at 5 s marks the service inactive.
	 */
	long lastFixTime;
	private float lastBearing;
	/**
	 * These flags limit each first-fix broadcast to once per service instance.
	 */
	private boolean gpsFixBroadcast, fixBroadcast;
	private Timer staleTimer, restartTimer;
	/**
	 * activityStarted is set by GpsLocationListener; gpsLocationReceived records that a live GPS
	 * fix has been published.
	 */
	boolean activityStarted, gpsLocationReceived = false;

	LocationListener gpsListener = new GpsLocationListener(this),
			networkListener = new NetworkLocationListener(this);
	GpsStatus.Listener satelliteListener = new GpsSatelliteListener(this);

	private final IBinder binder = new LocationBinder(this);

	@Override
	public void onCreate() {
		super.onCreate();
		if (YanosikApplication.isShutDown) {
			stopSelf();
		} else {
			startLocationUpdates();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Updates start here only when they are not already running, so repeated start commands do
		// not register the providers twice. START_STICKY asks the system to recreate the service
		// after it is killed.
		if (locationManager == null) {
			startLocationUpdates();
		}
		return START_STICKY;
	}

	private void startLocationUpdates() {
		// Both providers are requested with zero time and distance, so every fix a provider
		// produces is delivered.
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		try {
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 0L, 0.0F, gpsListener);
			addSatelliteListener();
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 0L, 0.0F,
					networkListener);
			if (!PreferenceStore.getBoolean(PreferenceKey.DEVELOPER_SIMULATOR)
					|| !SimulatorControl.running) {
				// Cached last-known locations fill the shared fields, so refreshListeners has
				// something to replay before the first live fix.
				LocationServiceControl.lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				LocationServiceControl.fallbackLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

				if (LocationServiceControl.lastLocation != null) {
					sendGpsFirstFix();
				}
				// Until a live GPS fix has arrived, the cached fix is treated as stationary.
				if (LocationServiceControl.lastLocation != null
						&& !gpsLocationReceived) {
					LocationServiceControl.lastLocation
							.setSpeed(0.0F);
				}
			}
		} catch (IllegalArgumentException e) {
			// requestLocationUpdates throws IllegalArgumentException for a provider the device
			// lacks. The stale timer still starts afterwards, so the status falls to INACTIVE.
			Logger.logException(e);
		}
		startStaleTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopStaleTimer();
		// The status is set directly rather than through setActive, so no sound, listener callback
		// or restart timer follows.
		LocationServiceControl.status = LocationStatus.INACTIVE;
		if (locationManager != null) {
			locationManager.removeUpdates(gpsListener);
			removeSatelliteListener();
			locationManager.removeUpdates(networkListener);
			locationManager = null;
		}
	}

	/**
	 * Bearing and time are corrected before the fix is stored and dispatched, and lastFixTime is
	 * refreshed before setActive, so the next stale check sees the new fix.
	 */
	public void publishLocation(Location pendingLocation) {
		adjustBearing(pendingLocation);
		applySntpTime(pendingLocation);
		lastFixTime = SystemClock.elapsedRealtime();
		LocationServiceControl.lastLocation = pendingLocation;
		LocationServiceControl.fallbackLocation = pendingLocation;
		dispatchLocation(pendingLocation);
		setActive(true);
		sendFirstFix();
	}

	private void dispatchLocation(Location location) {
		try {
			synchronized (listeners) {
				for (LocationListener2 listener : listeners) {
					listener.onLocationChanged(location);
				}
			}
		} catch (ConcurrentModificationException e) {
			Logger.logException(e);
		}
	}

	/**
	 * Used for network fallback fixes, which listeners receive through onLastLocationChanged
	 * instead of onLocationChanged.
	 */
	final void dispatchFallbackLocation(Location location) {
		synchronized (listeners) {
			for (LocationListener2 listener : listeners) {
				listener.onLastLocationChanged(location);
			}
		}
	}

	/**
	 * GpsSatelliteListener passes (used, total), and listeners receive the two values in the same
	 * order.
	 */
	final void dispatchSatellites(int failCount, int requestCount) {
		synchronized (listeners) {
			for (LocationListener2 listener : listeners) {
				listener.onCountsChanged(failCount, requestCount);
			}
		}
	}

	// keeps the previous bearing while moving too slowly for a reliable one
	private void adjustBearing(Location location) {
		// lastBearing starts at 0, so slow fixes arriving before the first fast one get bearing 0.
		if (location.getSpeed() < SpeedUnits.kmhToMs(6.0F)) {
			location.setBearing(lastBearing);
		} else {
			lastBearing = location.getBearing();
		}
	}

	/**
	 * SNTP time replaces the fix time only once the clock has synced; otherwise the provider's
	 * time stays.
	 */
	final void applySntpTime(Location location) {
		if (SntpClock.synced) {
			location.setTime(SntpClock.now());
		}
	}

	/**
	 * Replays stored state to every listener. If a GPS or published location exists, it is sent
	 * together with the current status; otherwise the fallback location is sent without any
	 * status.
	 */
	public void refreshListeners() {
		synchronized (listeners) {
			Logger.logInfo("LocationService - refresh()");
			for (LocationListener2 listener : listeners) {
				if (LocationServiceControl.lastLocation != null) {
					listener.onLocationChanged(LocationServiceControl.lastLocation);
					listener.onStatusChanged(LocationServiceControl.status);
				} else if (LocationServiceControl.fallbackLocation != null) {
					listener.onLocationChanged(LocationServiceControl.fallbackLocation);

				}
			}
		}
	}

	/**
	 * fix_type 2 comes from the cached-GPS path and from network fixes, and fix_type 1 from
	 * publishLocation. Both go out through the context's sendBroadcast, not LocalBroadcastManager.
	 */
	final void sendGpsFirstFix() {
		if (!gpsFixBroadcast) {
			gpsFixBroadcast = true;
			Intent fix = new Intent("pl.lorletix.yanosik.mobi.android.FIRST_FIX");
			fix.putExtra("fix_type", 2);
			YanosikApplication.appContext.sendBroadcast(
					fix);
		}
	}

	private void sendFirstFix() {
		if (!fixBroadcast) {
			fixBroadcast = true;
			Intent i = new Intent("pl.lorletix.yanosik.mobi.android.FIRST_FIX");
			i.putExtra("fix_type", 1);
			YanosikApplication.appContext.sendBroadcast(
					i);
		}
	}

	private void startStaleTimer() {
		stopStaleTimer();
		staleTimer = new Timer();
		// The stale task first runs after 5 s and then every 5 s.
		staleTimer.scheduleAtFixedRate(new StaleLocationTask(this), 5000L, 5000L);
	}

	private void stopStaleTimer() {
		if (staleTimer != null) {
			staleTimer.cancel();
			staleTimer = null;
		}
	}

	private void startRestartTimer() {
		stopRestartTimer();
		restartTimer = new Timer();
		// The task first runs 90 s after scheduling and then every 90 s, until setActive(true) or
		// another inactive call cancels the timer.
		restartTimer.scheduleAtFixedRate(new LocationRestartTask(this), 90000L,
				90000L);
	}

	private void stopRestartTimer() {
		if (restartTimer != null) {
			restartTimer.cancel();
			restartTimer = null;
		}
	}

	/**
	 * Listener callbacks, the optional no-GPS sound and the notification refresh happen only when
	 * the status changes. The timer branch runs on every call: each inactive call restarts the 90
	 * s countdown from zero, and each active call, meaning every published fix, cancels it.
	 */
	public void setActive(boolean active) {
		LocationStatus newStatus = active ? LocationStatus.ACTIVE : LocationStatus.INACTIVE;

		if (LocationServiceControl.status != newStatus) {
			LocationServiceControl.status = newStatus;
			if (newStatus == LocationStatus.INACTIVE
					&& PreferenceStore.getBoolean(PreferenceKey.SOUND_NO_GPS)) {
				SoundManager.playResource(Sounds.no_gps);
			}
			synchronized (listeners) {
				for (LocationListener2 listener : listeners) {
					listener.onStatusChanged(newStatus);
				}
			}
			NotificationHelper.refresh();
		}
		if (newStatus == LocationStatus.INACTIVE) {
			//start reconnect timer
			Logger.logInfo("LocationService - GPS inactive - startRestartTimer");

			startRestartTimer();
		} else {
			Logger.logInfo("LocationService - GPS active - stopRestartTimer");
			stopRestartTimer();
		}
	}

	/**
	 * Acts only while updates are running. It drops both providers and the satellite listener and
	 * registers them again on a fresh LocationManager. Unlike startLocationUpdates, it neither
	 * catches IllegalArgumentException nor reloads cached locations.
	 */
	public void reconnectProviders() {
		if (locationManager != null) {
			locationManager.removeUpdates(gpsListener);
			removeSatelliteListener();
			locationManager.removeUpdates(networkListener);
			locationManager = null;
			locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 0L, 0.0F, gpsListener);
			addSatelliteListener();
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 0L, 0.0F,
					networkListener);
		}
	}

	// GpsStatus listeners are refused from Android S on (UnsupportedOperationException); the
	// satellite counts are then not reported.
	private void addSatelliteListener() {
		try {
			locationManager.addGpsStatusListener(satelliteListener);
		} catch (UnsupportedOperationException e) {
			Logger.logException(e);
		}
	}

	private void removeSatelliteListener() {
		try {
			locationManager.removeGpsStatusListener(satelliteListener);
		} catch (UnsupportedOperationException e) {
			Logger.logException(e);
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	/**
	 * Duplicate registrations are ignored, so a listener gets each callback once.
	 */
	public void addListener(LocationListener2 listener) {
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	/**
	 * Returns false when the listener was not registered.
	 */
	public boolean removeListener(LocationListener2 listener) {
		synchronized (listeners) {
			return listeners.remove(listener);
		}
	}

}
