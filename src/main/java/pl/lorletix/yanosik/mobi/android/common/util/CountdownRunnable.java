/*
 * Worker loop that drives a Countdown's tick and finish callbacks.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

class CountdownRunnable implements Runnable {
	final Countdown countdown;

	CountdownRunnable(Countdown countdown) {
		this.countdown = countdown;
	}

	@Override
	public void run() {
		// The tick count is total time over interval, rounded. For example, 10000 and 3000 give 3
		// ticks reporting 10000, 7000 and 4000. An interrupt exits silently and skips onFinished.
		int steps = ((int) Math.round(countdown.totalTime /
				(double) countdown.interval));

		try {
			for (int i = 0; i < steps; i++) {
				countdown.onTick(countdown.totalTime - i * countdown.interval);
				Thread.sleep(countdown.interval);
			}

			countdown.onFinished();
		} catch (InterruptedException e) {
		}
	}
}
