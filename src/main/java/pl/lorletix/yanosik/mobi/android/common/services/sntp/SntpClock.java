/*
 * Keeps a process-wide clock correction: now() adds the stored offset to the system time, and
 * SntpService writes offsetMillis and synced from its worker thread. Both start and stop reset the
 * offset to zero first, so now() returns the plain system time until a sync finishes.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sntp;

import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class SntpClock {

	public static long offsetMillis;
	public static boolean synced;

	static {
		offsetMillis = 0;
		synced = false;
	}

	public static long now() {
		return System.currentTimeMillis() + offsetMillis;
	}

	public static void startSync() {
		offsetMillis = 0;
		synced = false;
		Intent sntpIntent = new Intent(YanosikApplication.getAppContext(), SntpService.class);
		YanosikApplication.getAppContext().startService(sntpIntent);
	}

	public static void stopSync() {
		offsetMillis = 0;
		synced = false;
		Intent sntpIntent = new Intent(YanosikApplication.getAppContext(), SntpService.class);
		YanosikApplication.getAppContext().stopService(sntpIntent);
	}

}
