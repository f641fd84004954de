/*
 * A static handler on the main looper; post always queues the task to run later on that thread,
 * even when it is called from that thread.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the app's main (UI) thread.
 */
public final class UiThread {

	private static final Handler handler = new Handler(Looper.getMainLooper());

	private UiThread() {
	}

	public static void post(Runnable task) {
		handler.post(task);
	}
}
