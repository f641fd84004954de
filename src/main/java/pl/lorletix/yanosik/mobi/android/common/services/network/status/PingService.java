/*
 * Each time the service is created, it pings HOST once on a background PingTask thread, and that
 * task stops the service when it finishes. Repeats go through a one-shot AlarmManager alarm that
 * starts the service again REPEAT_INTERVAL later. cancelPing removes that alarm by building an
 * equal PendingIntent with the same request code and intent. The ping only runs from onCreate, so
 * a start request that reaches an already running instance sends no extra ping.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.status;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PingService extends Service {

	/**
	 * Keeps only the text before the first colon of the "flotis.server" property; for example
	 * "host:80" gives "host".
	 */
	static final String HOST = System.getProperty("flotis.server", "8.8.8.8:").split(":")[0];
	private static final int NOTIFICATION_ID = 77451;
	private static final long REPEAT_INTERVAL = 10000;
	/**
	 * Used in the ping command and in the failure text that isPingSuccessful looks for, so the two
	 * always agree.
	 */
	static final int PINGS_TO_SEND = 2;
	private Thread pingThread;

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.logInfo("PingService - onCreate");
		startPingThread();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.logInfo("PingService - onDestroy");
	}

	private void startPingThread() {
		pingThread = new Thread(new PingTask(this));
		pingThread.start();
	}
	
	// A ping counts as failed when the output is empty or no packet came back
	static boolean isPingSuccessful(String command) {
		boolean success = false;
		if (command != null) {
			String trimmed = command.trim();
			// With PINGS_TO_SEND 2, output containing "2 packets transmitted, 0 received" fails,
			// and any other non-blank output, including an error message, counts as success.
			if (trimmed.length() != 0 && !trimmed.contains(String.format("%d packets transmitted, 0 received", PINGS_TO_SEND)))
				success = true;
		}
		return success;
	}
	
	public static void scheduleNextPing() {
		Context context = YanosikApplication.getAppContext();
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(ALARM_SERVICE);
		// The fixed request code and intent let cancelPing build a matching PendingIntent for the
		// same alarm.
		PendingIntent operation = PendingIntent.getService(context, NOTIFICATION_ID, new Intent(context, PingService.class), 0);
		// RTC_WAKEUP wakes the device for the next start, ten seconds from now.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + REPEAT_INTERVAL, operation);
	}

	public static void cancelPing() {
		Context context = YanosikApplication.getAppContext();
		PendingIntent operation = PendingIntent.getService(context, NOTIFICATION_ID, new Intent(context, PingService.class), 0);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(ALARM_SERVICE);
		alarmManager.cancel(operation);
	}

}
