/*
 * Background loop that waits five seconds and then activates the location service. While
 * SimulatorService.simulating stays set, it then posts the active track's next fix once a second.
 * The fix is delivered through onProgressUpdate, which runs on the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.os.AsyncTask;

import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SimulatorTask extends AsyncTask<Void, Void, Void> {

	final SimulatorService service;

	SimulatorTask(SimulatorService service) {
		this.service = service;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			TimeUnit.SECONDS.sleep(5);
			if (service.locationService != null) {
				service.locationService.setActive(true);
			}
			// Clearing SimulatorService.simulating ends the loop within about a second. An
			// interrupt ends it at once and is only logged.
			while (SimulatorService.simulating) {
				TimeUnit.MILLISECONDS.sleep(1000);
				publishProgress();
			}
		} catch (InterruptedException e) {
			Logger.logError("SimulatorTask -> Interrupt");
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Void... progress) {
		super.onProgressUpdate(progress);
		// Ticks arriving with no active track or no location service publish nothing.
		if (SimulatorService.activeTrack != null && service.locationService != null) {
			service.locationService.publishLocation(SimulatorService.activeTrack.nextLocation());
		}
	}
}
