/*
 * Static entry point that starts and stops SimulatorService and holds state shared with it. start
 * and startWithTrack set running and send a start intent; startWithTrack also passes a JSON track
 * string under the "track" extra, which the service parses. stop clears running and stops the
 * service. pois holds the list the service loads from pois.json through setPois.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;

public class SimulatorControl {

	/**
	 * Reflects only the last start or stop call made here, not whether the service is actually
	 * alive.
	 */
	public static boolean running = false;
	public static boolean ready = false;
	public static List<AbstractPoi> pois = new ArrayList<>();

	public static void start() {
		running = true;
		Intent intent = new Intent(YanosikApplication.getAppContext(), SimulatorService.class);
		YanosikApplication.getAppContext().startService(intent);
	}

	public static void startWithTrack(String jsonStr) {
		running = true;
		Intent intent = new Intent(YanosikApplication.getAppContext(), SimulatorService.class);
		// The key must match the "track" extra that SimulatorService.onStartCommand reads.
		intent.putExtra("track", jsonStr);
		YanosikApplication.getAppContext().startService(intent);
	}

	public static void stop() {
		running = false;
		Intent intent = new Intent(YanosikApplication.getAppContext(), SimulatorService.class);
		YanosikApplication.getAppContext().stopService(intent);
	}

	public static void setPois(List<AbstractPoi> pois){
		// Stores the given list reference itself, so later changes to that list are visible
		// through pois.
		SimulatorControl.pois = pois;
	}
}
