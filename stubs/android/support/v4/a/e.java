// Stand-in for support-v4's LocalBroadcastManager under the app's shrunk name; hands on to
// android.support.v4.content.LocalBroadcastManager, so both names share one broadcast bus.
package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public final class e {
	private final LocalBroadcastManager manager;

	private e(LocalBroadcastManager manager) {
		this.manager = manager;
	}

	/**
	 * getInstance: wraps the real manager of the application, the one the real name hands out.
	 */
	public static e a(Context context) {
		// Each call returns a new wrapper, unlike LocalBroadcastManager.getInstance, which always
		// returns the same instance.
		return new e(LocalBroadcastManager.getInstance(context));
	}

	/**
	 * sendBroadcast: true when at least one receiver matched.
	 */
	public boolean a(Intent intent) {
		return manager.sendBroadcast(intent);
	}

	/**
	 * registerReceiver.
	 */
	public void a(BroadcastReceiver receiver, IntentFilter filter) {
		manager.registerReceiver(receiver, filter);
	}

	/**
	 * unregisterReceiver.
	 */
	public void a(BroadcastReceiver receiver) {
		manager.unregisterReceiver(receiver);
	}
}
