/*
 * Bound service that collects one new POI and sends it once a location is known. On create it
 * binds to LocationService, and LocationConnection then stores that service and registers this
 * class as a listener, so location updates fill the location field. submitPoi stores the form
 * fields and either starts a PoiSender thread right away or waits until LocationService reports
 * ACTIVE. Clients reach the service through PoiBinder and get progress through their PoiCallback.
 * The package-private fields are read directly by PoiSender.
 */
package pl.lorletix.yanosik.mobi.android.common.services.newpoi;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class NewPoiService extends Service implements LocationListener2 {

	LocationService locationService;
	PoiCallback listener;
	Location location;
	private ServiceConnection serviceConnection = new LocationConnection(this);
	String email = "";
	String poiName = "";
	String poiDescription = "";
	int rating = 0;
	String imagePath = "";
	/**
	 * True while a submission is waiting for a location and false once sending starts.
	 */
	private boolean waitingForLocation;

	private final IBinder binder = new PoiBinder(this);

	@Override
	public void onCreate() {
		super.onCreate();
		Intent ls = new Intent(this, LocationService.class);
		// BIND_AUTO_CREATE creates LocationService if it is not running yet.
		bindService(ls, serviceConnection, BIND_AUTO_CREATE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The connection may never have completed, so the listener is removed and the service
		// unbound only when it did.
		if (locationService != null) {
			locationService.removeListener(this);
			try {
				// unbindService throws IllegalArgumentException when the connection is not
				// registered, so that case is only logged.
				unbindService(serviceConnection);
			} catch (IllegalArgumentException e) {
				Logger.logException(e);
			}
			locationService = null;
		}
	}
	
	/**
	 * Non-null coordinates fix the POI position and stop listening, so later updates cannot
	 * overwrite it; null resumes listening. The LocationService connection must already exist,
	 * because locationService is used without a check.
	 */
	public void updateCoordinates(Coordinates coords) {
		if (coords != null) {
			locationService.removeListener(this);
			location = Coordinates.getLocation(coords);
		} else
			locationService.addListener(this);
	}
	
	public void submitPoi(String name, String description, String email, int rating, String imagePath) {
		this.poiName = name;
		this.poiDescription = description;
		this.email = email;
		this.rating = rating;
		this.imagePath = imagePath;
		sendIfLocated();
	}

	// Without a location the send is postponed until the location service becomes active
	private void sendIfLocated() {
		if (location == null) {
			waitingForLocation = true;
			if (listener != null)
				listener.onStatusChanged(true, getString(StringResources.new_poi_no_gps));
		} else {
			waitingForLocation = false;
			if (listener != null)
				listener.onStatusChanged(true, getString(StringResources.new_poi_sending));
			startSending();
		}
	}
	
	private void startSending() {
		// Each call starts a new thread, which reads the fields when it runs, not when it was
		// started.
		new Thread(new PoiSender(this)).start();
	}

	/**
	 * Also called from the PoiSender thread, so listeners receive it on that thread.
	 */
	void showError(String error) {
		if (listener != null) {
			listener.onStatusChanged(false, "");
			listener.onError(error);
		}
	}

	public void setListener(PoiCallback listener) {
		this.listener = listener;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Stored even while no submission is waiting; a later submitPoi sends at once with this
		// position.
		this.location = location;
		if (listener != null)
			listener.onLocationChanged(location);
	}

	@Override
	public void onLastLocationChanged(Location location) {
		
	}

	@Override
	public void onCountsChanged(int taskQueueSize, int currentTaskIndex) {
		
	}

	@Override
	public void onStatusChanged(LocationStatus status) {
		// Takes the last location known to LocationServiceControl. If that is still null,
		// sendIfLocated simply waits again.
		if (waitingForLocation && status == LocationStatus.ACTIVE) {
			location = LocationServiceControl.lastLocation;
			sendIfLocated();
		}
	}

}
