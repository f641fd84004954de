/*
 * Load callback that appends each finished sound to the shared queue and adds its length to
 * queuedDuration. Both steps happen under the queue's lock, so an item SoundPlayer polls always
 * has its length counted already.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import java.util.Queue;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SoundLoader implements SoundLoadListener {

	final BluetoothSoundService service;
	private Queue<SoundItem> queue;

	public SoundLoader(BluetoothSoundService service, Queue queue) {
		this.service = service;
		this.queue = queue;
	}
	@Override
	public void onSoundLoaded(SoundItem item) {
		final int duration = item.player.getDuration();
		synchronized (queue) {
			queue.offer(item);
			Logger.logInfo("SoundLoader - onSoundLoaded(" + duration + ") -> " + BluetoothSoundService.queuedDuration);
			BluetoothSoundService.queuedDuration += duration;
		}
	}
}
