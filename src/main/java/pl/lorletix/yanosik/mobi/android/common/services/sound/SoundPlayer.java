/*
 * Single consumer loop for BluetoothSoundService. It waits for SCO when Bluetooth sound is on,
 * polls the queue under its lock, plays each item and blocks until that item's SoundReleaseTask
 * counts down playbackDone. The loop ends, stopping the service, when queuedDuration reaches zero
 * after a sound, or when the thread is interrupted.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SoundPlayer implements Runnable {

	final BluetoothSoundService service;
	CountDownLatch playbackDone;
	private CountDownLatch btLatch;
	private Queue<SoundItem> queue;
	private ScheduledExecutorService scheduler;

	public SoundPlayer(BluetoothSoundService service, Queue queue, CountDownLatch btLatch, ScheduledExecutorService scheduler) {
		this.service = service;
		this.queue = queue;
		this.btLatch = btLatch;
		this.scheduler = scheduler;
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(10);
		Logger.logInfo("SoundPlayer - started and ready");
		while (!Thread.currentThread().isInterrupted()) {
			try {
				if (BluetoothUtils.isApi11OrLater() && BluetoothUtils.isBluetoothSoundEnabled() && !BluetoothUtils.isScoActive()) {
					Logger.logWarning("SoundPlayer - Wait for bluetooth session opened");
					// A latch that was already counted down returns at once, so after the first
					// SCO connect this wait no longer blocks, even if SCO drops.
					if (btLatch != null) {
						btLatch.await();
					} else {
						// The new latch is stored in the service so that ScoStateReceiver counts
						// down this same one.
						service.scoLatch = new CountDownLatch(1);
						btLatch = service.scoLatch;
						btLatch.await();
					}
				}
				SoundItem item;
				synchronized (queue) {
					item = queue.poll();
				}
				if (item == null) {
					continue;
				}
				Logger.logInfo("SoundPlayer - prepare to play sound");
				// Created before scheduleRelease, because the release task counts down whatever
				// latch this field holds when it runs.
				playbackDone = new CountDownLatch(1);
				if (item.needsFocus) {
					service.audioFocuser.requestFocus();
				}
				scheduleRelease(item);
				if (item.player == null) {
					continue;
				}
				item.player.start();
				playbackDone.await();
				// For example, sounds of 1000 and 500 ms add up to 1500. After the first release
				// 500 remains and the loop goes on; after the second release it reaches 0 and the
				// service stops.
				if (BluetoothSoundService.queuedDuration <= 0) {
					service.audioFocuser.abandonFocus();
					service.stopSelf();
					break;
				}
				Logger.logInfo("SoundQueue - size: " + BluetoothSoundService.queuedDuration);
			} catch (IllegalStateException e) {
				Logger.logException(e);
			} catch (InterruptedException e) {
				Logger.logException(e);
				break;
			}
		}
		Logger.logInfo("SoundPlayer - finished");
	}

	private void scheduleRelease(SoundItem item) {
		final int duration = item.player.getDuration();
		Logger.logInfo("BluetoothSoundService - startTimer(" + duration + ")");
		// -1 means no length is known, so the player is released at once and never started.
		if (duration == -1) {
			item.player.release();
			item.player = null;
		} else {
			final int adjustedDuration = service.adjustDuration(duration);
			// The full duration is passed so that the release subtracts exactly what the loader
			// added, while the delay is 5% shorter.
			scheduler.schedule(new SoundReleaseTask(this, item, duration), adjustedDuration, TimeUnit.MILLISECONDS);
		}
	}
}
