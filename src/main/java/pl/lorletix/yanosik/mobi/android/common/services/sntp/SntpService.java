/*
 * Measures the offset between the device clock and a time server and stores it in SntpClock. Each
 * start command spawns a thread that runs syncTime. In syncTime, createClient picks a server whose
 * host resolves, applyOffset makes up to three attempts to read the offset, and then an SNTP_TIME
 * broadcast goes out and the service stops itself. The broadcast is sent whether or not the sync
 * succeeded, so listeners should check SntpClock.synced.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sntp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.a.a.a_2;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class SntpService extends Service {

	public static int timeoutMs = 3000;
	private List<String> servers;

	@Override
	public void onCreate() {
		super.onCreate();
		servers = new ArrayList<String>();
		servers.add("tempus2.gum.gov.pl");
		servers.add("tempus1.gum.gov.pl");
		servers.add("vega.cbk.poznan.pl");
		// Only the host part before the first colon is kept, so "host:123" gives "host". Because
		// it is added last, this host is tried first.
		servers.add(System.getProperty("flotis.server", "sntp.example:").split(":")[0]);
	}

	@Override
	public int onStartCommand(Intent intent, int i, int i1) {
		final Thread sntpClientThread = new Thread(new SntpSyncRunnable(this));
		sntpClientThread.start();
		// Not sticky: if the process is killed, the service is not recreated to redo the sync.
		return START_NOT_STICKY;
	}

	final void syncTime() {
		// The offset is applied before the broadcast, so receivers already see the new SntpClock
		// values.
		applyOffset(createClient());
		Intent sntpIntent = new Intent("pl.lorletix.yanosik.mobi.android.SNTP_TIME");
		YanosikApplication.getAppContext().sendBroadcast(sntpIntent);
		stopSelf();
	}

	// Tries the servers from the last one to the first until a host resolves.
	private a_2 createClient() {

		int i = servers.size();
		while (true) {
			try {
				if (i <= 0) {
					return null;
				}
				return new a_2(servers.get(i - 1), timeoutMs);
			} catch (UnknownHostException e) {
				// Each failure moves on to the next server; after the first server
				// fails, the next pass returns null.
				i--;
				if (i > 0) {
					Logger.logError("SntpService - Client - ponawianie");
				} else {
					SntpClock.offsetMillis = 0;
					SntpClock.synced = false;
					Logger.logException(e);
				}
			} catch (Exception e) {
				i--;
				Logger.logException(e);
			}
		}
	}

	private void applyOffset(a_2 client) {
		if (client == null) {
			return;
		}

		// Up to three attempts; each failure uses one up.
		int i = 3;
		while (i > 0) {
			try {
				final double localOffsetSec = client.a();
				Logger.logInfo("SntpService - localOffset: " + localOffsetSec);
				// Converts seconds to milliseconds, truncating toward zero: 0.2504 becomes 250 and
				// -0.0015 becomes -1.
				SntpClock.offsetMillis = (long) (localOffsetSec * 1000);
				SntpClock.synced = true;
				onSyncSucceeded();
				return;
			} catch (IOException e) {
				i--;
				if (i > 0) {
					Logger.logError("SntpService - Offset - ponawianie");
				} else {
					SntpClock.offsetMillis = 0;
					SntpClock.synced = false;
					Logger.logException(e);
				}
			} catch (Exception e) {
				i--;
				Logger.logException(e);
			}
		}

	}

	private static void onSyncSucceeded() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
