/*
 * Binding callback that hands the bound LocationService to its SimulatorService once the
 * connection is made.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SimulatorLocationConnection implements ServiceConnection {

	/**
	 * The SimulatorService whose locationService field this connection fills.
	 */
	final SimulatorService service;

	SimulatorLocationConnection(SimulatorService service) {
		this.service = service;
	}

	@Override
	public void onServiceConnected(final ComponentName name, final IBinder service) {
		Logger.logWarning("SimulatorService - locationConnection - onServiceConnected");
		// Assumes the binder is a LocationBinder. Once set, the field also tells
		// SimulatorService.onDestroy that it must unbind.
		this.service.locationService = ((LocationBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(final ComponentName name) {
	}
}
