/*
 * Keeps a headset profile proxy and an SCO audio link open, and rebuilds them after each phone
 * call. onCreate requests the proxy, and HeadsetProfileListener stores it, schedules ScoStartTask
 * two seconds later and registers the connection receiver. CallStateListener calls
 * retryScoConnection when the phone returns to idle. A single Timer field holds at most one
 * pending task, because every scheduling call cancels the previous timer first.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

@TargetApi(11)
public class BluetoothService extends Service {

	private BluetoothAdapter adapter;
	BluetoothHeadset headset;
	BluetoothDevice device;
	AudioManager audioManager;
	private Timer timer;
	private CallStateListener phoneListener = new CallStateListener(this);
	private BluetoothProfile.ServiceListener profileListener = new HeadsetProfileListener(this);
	BroadcastReceiver headsetReceiver = new HeadsetConnectionReceiver(this);

	@Override
	public void onCreate() {
		super.onCreate();

		// When onCreate returns early here, adapter and audioManager stay null.
		if (YanosikApplication.isShutDown) {
			stopSelf();
			return;
		}

		if (!BluetoothUtils.isApi11OrLater()) {
			stopSelf();
			return;
		}

		adapter = BluetoothAdapter.getDefaultAdapter();
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		connectHeadsetProfile();
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		disconnectHeadsetProfile();
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
	}

	@TargetApi(11)
	final boolean connectHeadsetProfile() {
		try {
			// Returns false when there is no adapter, when SCO cannot be used outside a call, or
			// when the proxy request fails or throws. True only means the request was accepted;
			// the proxy itself arrives later in HeadsetProfileListener.
			return adapter != null && audioManager.isBluetoothScoAvailableOffCall() && adapter.getProfileProxy(this, profileListener, BluetoothProfile.HEADSET);
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		}
	}

	@TargetApi(11)
	final void disconnectHeadsetProfile() {
		try {
			stopSco();
			// The receiver is registered only once a proxy has connected, so it is unregistered
			// only while headset is set.
			if (headset != null) {
				adapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
				headset = null;
				unregisterReceiver(headsetReceiver);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	final void retryScoConnection() {

		// Only an active link is torn down and rebuilt; after a call without SCO, nothing happens.
		if (!BluetoothUtils.isScoActive()) {
			return;
		}

		disconnectHeadsetProfile();
		cancelTimer();
		timer = new Timer();
		// After the two-second delay the proxy is requested again, which leads back to
		// HeadsetProfileListener and a new ScoStartTask.
		timer.schedule(new ProfileRequestTask(this), 2000);
	}

	final void scheduleScoStart() {
		cancelTimer();
		timer = new Timer();
		timer.schedule(new ScoStartTask(this), 2000);
	}

	final void stopSco() {
		cancelTimer();
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setBluetoothScoOn(false);
		audioManager.stopBluetoothSco();
		// The shared flag is cleared last, and clearing it also broadcasts the change.
		BluetoothUtils.setScoActive(false);
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
