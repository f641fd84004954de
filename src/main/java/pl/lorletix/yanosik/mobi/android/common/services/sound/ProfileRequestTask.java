/*
 * Runs on the Timer thread two seconds after retryScoConnection and asks BluetoothService for the
 * headset proxy again.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import java.util.TimerTask;

class ProfileRequestTask extends TimerTask {

	final BluetoothService service;

	ProfileRequestTask(BluetoothService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.connectHeadsetProfile();
	}
}
