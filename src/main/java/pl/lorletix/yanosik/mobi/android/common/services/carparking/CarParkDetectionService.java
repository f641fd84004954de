/*
 * Android service that tracks whether the device is inside a known paid-parking polygon and
 * announces this with a local CAR_PARKING broadcast. onCreate binds to LocationService, whose
 * connection registers CarParkLocationListener. It also starts CarParkInitTask, which loads every
 * city's zones and requests the country data; ParkingZonesCallback stores that data in country or
 * falls back to a cached file. Each location fix runs checkLocation, which updates inZone,
 * currentPark and currentZone and broadcasts only when that state changes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.api.Country;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.api.ParkingApi;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

import retrofit.RestAdapter;

public class CarParkDetectionService extends Service {
	public static final Map<String, Integer> colorIcons = new CarParkColorIcons();
	
	/**
	 * volatile because init assigns it on its own thread while location callbacks iterate it. The
	 * list is always swapped whole and never edited in place.
	 */
	private volatile List<CarParkZone> zones = new LinkedList<CarParkZone>();
	Country country = null;
	/**
	 * inZone, currentPark and currentZone hold the last state that was broadcast, and
	 * checkLocation compares each new fix against them.
	 */
	private boolean inZone = false;
	private CarPark currentPark = null;
	private CarParkZone currentZone = null;
	private Binder binder = new CarParkBinder(this);
	LocationService locationService;
	private ServiceConnection serviceConnection = new CarParkServiceConnection(this);
	LocationListener2 locationListener = new CarParkLocationListener(this);
	
	public static void start() {
		Context context = YanosikApplication.getAppContext();
		context.startService(new Intent(context, CarParkDetectionService.class));
	}
	
	public static void stop() {
		Context context = YanosikApplication.getAppContext();
		context.stopService(new Intent(context, CarParkDetectionService.class));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (YanosikApplication.isShutDown) {
			stopSelf();
		} else {
			bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class), 
					serviceConnection, Context.BIND_AUTO_CREATE);
			// Zone loading reads asset files and builds the network client, so it runs off the
			// main thread that calls onCreate.
			new Thread(new CarParkInitTask(this)).start();
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Sticky: if the system kills the process, it recreates the service, and onCreate runs
		// again and reloads everything.
		return START_STICKY;
	}
	
	final void init() {
		Logger.logInfo("CarParkDetectionService - init: " + System.currentTimeMillis());
		// The list is filled locally and assigned once, so checkLocation sees either the old list
		// or the complete new one.
		List<CarParkZone> newZones = new LinkedList<CarParkZone>();
		for (CarParkCity city : CarParkCity.values()) {
			newZones.add(city.createZone());
		}
		zones = newZones;
		Logger.logInfo("CarParkDetectionService - park zones(" + zones.size() + ")");
		RestAdapter adapter = new RestAdapter.Builder()
				.setEndpoint("http://" + System.getProperty("flotis.server", "api.example"))
				.build();
		ParkingApi api = adapter.create(ParkingApi.class);
		Logger.logInfo("CarParkDetectionService - requestParkingZones: " + System.currentTimeMillis());
		// Retrofit runs this request asynchronously: init returns at once and the result arrives
		// later in ParkingZonesCallback.
		api.requestParkingZones(new ParkingZonesCallback(this));
	}
	
	/**
	 * Returns null when the cache file is missing, cannot be opened or fails to parse.
	 * parseCountry closes the stream opened here.
	 */
	final Country loadCachedCountry() {
		final String inputFile = getStoragePath(null) + AppRegistry.getUrlBuilder().getParkingPath("parkingi.json");
		File file = new File(inputFile);
		if (file.exists()) {
			InputStream stream;
			try {
				stream = new FileInputStream(file);
				return parseCountry(stream);
			} catch (FileNotFoundException e) {
				Logger.logException(e);
			}
		}
		return null;
	}
	
	/**
	 * Always closes the given stream, whether or not parsing succeeds, so a caller can read it
	 * again only when closing has no effect, as with ByteArrayInputStream. It returns null after
	 * logging a Gson failure.
	 */
	Country parseCountry(InputStream stream) {
		Country result;
		try {
			result = new Gson().fromJson(new InputStreamReader(stream), Country.class);
			return result;
		} catch (JsonParseException e) {
			Logger.logException("Gson syntax or other I/O error", e);
		} catch (IllegalStateException e) {
			Logger.logException("Gson can't decode JSON", e);
		} finally { 
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}
	
	/**
	 * Reads in 4 KB chunks until the end and closes the stream. On a read error it returns the
	 * bytes that arrived before the error.
	 */
	final byte[] readBytes(InputStream stream) {
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		byte[] buf = new byte[1024 * 4];
		try {
			do {
				int l = stream.read(buf);
				if (l == -1) {
					break;
				}
				result.write(buf, 0, l);
			} while (true);
		} catch (IOException e) {
			// keep whatever was read before the error
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
		return result.toByteArray();
	}
	
	/**
	 * Builds a path under the external storage root that ends in a slash. A null or empty suffix
	 * gives "<root>/", and the suffix "a/b" gives "<root>/a/b/".
	 */
	String getStoragePath(final String suffix) {
		StringBuilder pathBuilder = new StringBuilder(Environment.getExternalStorageDirectory().toString());
		pathBuilder.append("/");
		if (!TextUtils.isEmpty(suffix)) {
			pathBuilder.append(suffix).append("/");
		}
		return pathBuilder.toString();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationService != null) {
			locationService.removeListener(locationListener);
			try {
				unbindService(serviceConnection);
			} catch (IllegalArgumentException e) {
				Logger.logException(e);
			}
			locationService = null;
		}
	}
	
	/**
	 * Does nothing when there is no best known location. Otherwise it updates state through
	 * checkLocation, which may broadcast on its own, and then always broadcasts the resulting
	 * state again.
	 */
	public void refresh() {
		if (LocationServiceControl.getBestLocation() != null) {
			Logger.logInfo("CarParkDetectionService - refresh - " + inZone + ", " + currentPark);
			checkLocation(LocationServiceControl.getBestLocation());
			Intent intent = new Intent("pl.lorletix.yanosik.mobi.android.action.CAR_PARKING");
			intent.putExtra("x-in-zone", inZone);
			if (currentPark != null && inZone) {
				intent.putExtra("x-zone", currentPark.getId());
				intent.putExtra("x-city", currentZone.getCity());
				if (TextUtils.isEmpty(currentPark.getColor())) {
					intent.putExtra("x-zone-color", colorIcons.get(""));
				} else {
					intent.putExtra("x-zone-color", colorIcons.get(currentPark.getColor()));
				}
			}
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		}
	}

	public Country getCountry() {
		return country;
	}
	
	void checkLocation(Location location) {
		CarParkZone zone = null;
		Coordinates coordinates = new Coordinates(location);
		boolean isParkingZone = false;
		CarParkZone zoneTemp = null;
		CarPark parkTemp = null;
		// The break leaves only the polygon loop, so scanning goes on and the last matching park
		// in zone order wins. A fix inside park A of city X and park B of city Y reports B if Y is
		// declared later.
		for (CarParkZone z : zones) {
			for (CarPark park : z.getPolygonsForZones()) {
				for (Polygon p : park.getPolygons()) {
					if (Polygon.isCoordinatesInPolygon(p, coordinates)) {
						Logger.logWarning("CarParkDetectionService - ON PARKING(" + park.getId() + ")");
						isParkingZone = true;
						zoneTemp = z;
						parkTemp = park;
						zone = zoneTemp;
						break;
					}
				}
			}
		}
		
		Intent intent = new Intent("pl.lorletix.yanosik.mobi.android.action.CAR_PARKING");
		intent.putExtra("x-in-zone", isParkingZone);
		if (!isParkingZone) {
			// Cleared here, before the comparison below, so leaving a park is detected by inZone
			// differing from isParkingZone rather than by the park check.
			currentPark = null;
			Logger.logInfo("CarParkDetectionService - OUT PARKING");
			parkTemp = null;
		} else {
			intent.putExtra("x-zone", parkTemp.getId());
			intent.putExtra("x-city", zoneTemp.getCity());
			if (TextUtils.isEmpty(parkTemp.getColor())) {
				intent.putExtra("x-zone-color", colorIcons.get(""));
			} else {
				intent.putExtra("x-zone-color", colorIcons.get(parkTemp.getColor()));
			}
			Logger.logInfo("CarParkDetectionService - broadcast" + parkTemp);
		}
		
		// Broadcasts only on entering or leaving any zone or on moving between parks. In park A, a
		// second fix in A sends nothing and a fix in B broadcasts. Parks are compared by identity,
		// so the same park in a reloaded zone list counts as a change.
		if (inZone != isParkingZone || currentPark != null && currentPark != parkTemp) {
			Logger.logInfo("CarParkDetectionService - send broadcast - is_parking_zone=" + 
					inZone + ", current_zone=" + currentPark);
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
			inZone = isParkingZone;
			currentPark = parkTemp;
			currentZone = zone;
		}
	}
	
}
