/*
 * Runs on a scheduler thread shortly before the sound ends. It releases the player, subtracts the
 * full duration from queuedDuration and counts down playbackDone so SoundPlayer moves on.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SoundReleaseTask implements Runnable {

	final SoundPlayer player;
	private final SoundItem item;
	private final int duration;

	SoundReleaseTask(SoundPlayer player, SoundItem item, int duration) {
		this.player = player;
		this.item = item;
		this.duration = duration;
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(10);
		Logger.logInfo("SoundPlayer - release sound resources");
		item.player.release();
		item.player = null;
		BluetoothSoundService.queuedDuration -= duration;
		player.playbackDone.countDown();
	}
}
