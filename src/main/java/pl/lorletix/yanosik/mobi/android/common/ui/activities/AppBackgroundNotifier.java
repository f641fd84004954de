/*
 * Waits one second and then, only if the APP_BACKGROUND preference is true at that moment, sends
 * the "add_notify" window command through the activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class AppBackgroundNotifier implements Runnable {

	final AppActivity activity;

	AppBackgroundNotifier(AppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Blocks whichever thread runs this for 1000 ms. An interrupt only cuts the wait
			// short, and the preference check still runs.
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
			// Interruption is ignored
		}
		if (PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {
			activity.sendWindowCommand("add_notify");
		}
	}
}
