/*
 * Runs the system ping binary, collects its whole standard output and judges it with
 * PingService.isPingSuccessful. On success it cancels the alarm and broadcasts a CONNECTED ping
 * state. On failure it schedules another run ten seconds later and broadcasts DISCONNECTED. The
 * service always stops itself at the end; after an exception nothing is scheduled or broadcast.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.status;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class PingTask implements Runnable {

	final PingService service;

	PingTask(PingService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		try {
			String shellCommand = String.format("/system/bin/ping -c %d %s", PingService.PINGS_TO_SEND, PingService.HOST);
			Process process = Runtime.getRuntime().exec(shellCommand);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String commandResult = "";
			// readLine returns null only when ping closes its output, so the loop holds the whole
			// output before it is judged.
			for (;;) {
				String line = reader.readLine();
				if (line == null)
					break;
				commandResult += line + "\n";
			}
			process.destroy();
			Logger.logInfo("ping output: " + commandResult);
			if (PingService.isPingSuccessful(commandResult)) {
				PingService.cancelPing();
				NetworkStatusManager.broadcastPingState(ConnectionState.CONNECTED);
			} else {
				PingService.scheduleNextPing();
				NetworkStatusManager.broadcastPingState(ConnectionState.DISCONNECTED);
			}
		} catch (IOException e) {
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}
		// Reached on every path, so each created service instance sends exactly one ping.
		service.stopSelf();
	}

}
