/*
 * Android service that replays a GPS track on a background task. onCreate binds to LocationService
 * and HttpNetworkService. Each start command optionally parses a JSON track from the "track"
 * extra, loads POIs from pois.json into SimulatorControl, and restarts the simulation. The active
 * track, task and simulating flag are static, so they outlive a single service instance. onDestroy
 * cancels the task and unbinds.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCallback;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;

@SuppressWarnings("deprecation")
public class SimulatorService extends Service {

	/**
	 * True only between a task launch in startSimulation and stopSimulation. It guards the cancel
	 * call, so simulationTask is non-null whenever it is cancelled.
	 */
	static boolean simulating;
	/**
	 * Replaced only when a new track was parsed; otherwise a later start reuses the current track.
	 */
	static FakeGpsRoute activeTrack;
	private static SimulatorTask simulationTask;
	/**
	 * Filled by SimulatorLocationConnection after binding; null until then and after onDestroy.
	 */
	LocationService locationService;
	/**
	 * A non-null value makes onDestroy remove the listener and unbind.
	 */
	HttpNetworkService networkService = null;
	/**
	 * Per instance and set only by parseCustomTrack. Invalid JSON text leaves it unchanged, while
	 * an element missing a key keeps the points added before it.
	 */
	private FakeGpsRoute pendingTrack;
	private ServiceConnection locationConnection = new SimulatorLocationConnection(this);
	private ServiceConnection networkConnection = new PoisServiceConnection(this);
	NetworkCallback networkListener = new PoisDownloadCallback(this);

	@Override
	public IBinder onBind(final Intent intent) {
		// The service is only started, never bound to, so it returns no binder.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// BIND_AUTO_CREATE creates each bound service if it is not already running.
		bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class), locationConnection,
				Context.BIND_AUTO_CREATE);
		bindService(new Intent(YanosikApplication.getAppContext(), HttpNetworkService.class), networkConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		super.onStartCommand(intent, flags, startId);
		final Bundle extras = intent.getExtras();
		if (extras != null && extras.getString("track") != null) {
			Logger.logInfo("SimulatorService - parsing custom track");
			parseCustomTrack(extras.getString("track"));
		}
		// POIs are loaded before the simulation starts, so the shared list is set when the task
		// begins.
		loadPois();
		startSimulation();
		return 0;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the task before unbinding, so the task is stopped before the bound services are
		// released.
		stopSimulation();
		if (locationService != null) {
			unbindService(locationConnection);
			locationService = null;
		}
		if (networkService != null) {
			networkService.removeListener(networkListener);
			// unbindService throws IllegalArgumentException for a connection that is not
			// registered; that case is only logged.
			try{
				unbindService(networkConnection);
			}catch(IllegalArgumentException ex){
				Logger.logException(ex);
			}
			networkService = null;
		}
	}

	private void startSimulation() {
		// Cancels any running task first, so at most one task replays the track.
		stopSimulation();
		// A freshly parsed track takes priority over the previous static one.
		if (pendingTrack != null) {
			activeTrack = pendingTrack;
		}
		if (activeTrack == null) {
			logMissingTrack();
		} else {
			activeTrack.start();
			// An empty track is logged and no task is launched, so simulating stays false.
			if (activeTrack.getLocationCount() == 0) {
				logEmptyTrack();
			} else {
				logSimulatorBanner();
				simulating = true;
				simulationTask = new SimulatorTask(this);
				simulationTask.execute(null, null, null);
				PoiManager.scheduleShortRetry();
			}
		}
	}

	private void stopSimulation() {
		// Without this guard, simulationTask could be null before the first launch.
		if(simulating){
			simulating = false;
			simulationTask.cancel(true);
		}
	}

	private void logSimulatorBanner() {
		Logger.logWarning("---------- UWAGA -----------");
		Logger.logWarning("Aplikacja w trybie symulacji");
		Logger.logWarning("----------------------------");
	}

	private void logMissingTrack() {
		Logger.logError("---------- UWAGA ---------------------------");
		Logger.logError("Brak trasy symulatora (Conf.SIMULATOR_CLASS)");
		Logger.logError("--------------------------------------------");
	}

	private void logEmptyTrack() {
		Logger.logError("---------- UWAGA --------------------------");
		Logger.logError("Brak próbek w trasie (Conf.SIMULATOR_CLASS)");
		Logger.logError("-------------------------------------------");
	}

	/**
	 * Builds a FakeGpsSimulator from an array such as
	 * [{"lat":52.2,"lon":21.0,"speed":50,"bearing":90}], which yields one location. Every element
	 * needs lat, lon, speed and bearing; JSON errors are logged, not thrown.
	 */
	private void parseCustomTrack(String trackString) {
		try {
			JSONArray jarray = new JSONArray(trackString);
			pendingTrack = new FakeGpsSimulator(this);

			for (int i = 0; i < jarray.length(); i++) {
				final JSONObject jsonObject = jarray.getJSONObject(i);
				final double lat = jsonObject.getDouble("lat");
				final double lon = jsonObject.getDouble("lon");
				final int speed = jsonObject.getInt("speed");
				final int bearing = jsonObject.getInt("bearing");
				pendingTrack.addLocation(lat, lon, speed, bearing);
			}
			Logger.logInfo("SimulatorService - customTrack size: " + pendingTrack.getLocationCount());
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}

	/**
	 * Reads pois.json from app storage and publishes the parsed list to SimulatorControl. A null
	 * file content, an IO error or a JSON error leaves SimulatorControl.pois as it was.
	 */
	final void loadPois() {
		try {
			String fileContent = StorageUtils.readFile("pois.json");
			Logger.logInfo("Simulator - POIS: " + fileContent);
			if(fileContent != null){
				List<AbstractPoi> pois = PoiParser.parsePois(fileContent);
				Logger.logInfo("Simulator - POIS: " + pois.size());
				SimulatorControl.setPois(pois);
				for(AbstractPoi p : pois){
					Logger.logInfo(p.toString());
				}
			}
		} catch (IOException e) {
			Logger.logException(e);
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}
}
