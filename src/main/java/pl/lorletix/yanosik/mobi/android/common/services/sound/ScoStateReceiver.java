/*
 * Turns SCO audio state broadcasts into the shared flag and releases the latch that SoundPlayer
 * waits on.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class ScoStateReceiver extends BroadcastReceiver {

	final BluetoothSoundService service;

	ScoStateReceiver(BluetoothSoundService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// The action is checked against the same API-dependent value used for the filter; a
		// mismatch is only logged.
		if (!BluetoothSoundService.getScoStateAction().equals(intent.getAction())) {
			Logger.logError("SoundService - SCO action not recognized: " + BluetoothSoundService.getScoStateAction() + " != " + intent.getAction());
			return;
		}

		// 1 is connected, 0 is disconnected and -1 is an error; -1 is also the default when the
		// extra is missing. Other values change nothing.
		switch (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
			case 1: {
				Logger.logWarning("SoundService - sco connected");
				BluetoothUtils.setScoActive(true);
				// Counting down wakes a waiting SoundPlayer. The latch opens only once, so later
				// connects leave it open.
				if (service.scoLatch != null) {
					service.scoLatch.countDown();
				}
				break;
			}
			case 0: {
				Logger.logWarning("SoundService - sco disconnected");
				BluetoothUtils.setScoActive(false);
				break;
			}
			case -1: {
				Logger.logError("SoundService - sco error");
				BluetoothUtils.setScoActive(false);
				break;
			}
		}
	}
}
