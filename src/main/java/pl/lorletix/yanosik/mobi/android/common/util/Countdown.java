/*
 * Runs a timed countdown on its own thread. start creates a thread running CountdownRunnable,
 * which calls onTick and onFinished on that thread rather than the caller's. stop interrupts that
 * thread, which ends the run without calling onFinished.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

public abstract class Countdown {
	long totalTime;
	long interval;
	private Thread thread = null;

	public Countdown(long time, long interval) {
		this.totalTime = time;
		this.interval = interval;
	}

	public void start() {
		thread = new Thread(new CountdownRunnable(this));
		thread.start();
	}

	public void stop() {
		if (thread != null) {
			try {
				thread.interrupt();
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	public abstract void onTick(long timeMillis);

	public abstract void onFinished();
}
