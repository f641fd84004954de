/*
 * Runs on the Timer thread two seconds after a headset proxy connects. It routes audio to SCO in
 * call mode and sets the shared SCO flag, and does nothing if the service has no audio manager.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.media.AudioManager;

import java.util.TimerTask;

class ScoStartTask extends TimerTask {

	final BluetoothService service;

	ScoStartTask(BluetoothService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (service.audioManager == null) {
			return;
		}

		service.audioManager.setMode(AudioManager.MODE_IN_CALL);
		service.audioManager.setBluetoothScoOn(true);
		service.audioManager.startBluetoothSco();
		BluetoothUtils.setScoActive(true);
	}
}
