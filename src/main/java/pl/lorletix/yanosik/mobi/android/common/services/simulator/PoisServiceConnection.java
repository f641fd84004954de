/*
 * Once bound to the network service, it stores that service on the simulator service, registers
 * the simulator's network listener and requests the points of interest. The reply comes back
 * through that listener.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkBinder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class PoisServiceConnection implements ServiceConnection {

	final SimulatorService service;

	PoisServiceConnection(SimulatorService service) {
		this.service = service;
	}

	// Called when the connection with the service is established
	public void onServiceConnected(ComponentName className, IBinder paramIBinder) {
		Logger.logWarning("SimulatorService - httpNetworkConnection - onServiceConnected");
		service.networkService = ((NetworkBinder) paramIBinder)
				.getService();
		// The listener is added before the request so it is in place when the reply arrives.
		service.networkService.addListener(service.networkListener);
		// The server address comes from the flotis.server system property and falls back to the
		// built-in host and port when the property is unset.
		service.networkService
				.get("http://" + System.getProperty("flotis.server", "203.0.113.11:8081") + "/tg/api.php?method=get_pois");
	}

	// Called when the connection with the service disconnect unexpectedly
	public void onServiceDisconnected(ComponentName className) {
	}
}
