/*
 * Plays a list of sound resources through a Bluetooth hands-free link. onStartCommand hands each
 * id from the "ext_snd_lst" extra to a loader task, and SoundLoader puts each loaded item on
 * soundQueue and adds its length to queuedDuration. SoundPlayer runs on the scheduler and waits on
 * scoLatch until ScoStateReceiver reports that SCO is connected. It then plays the items one by
 * one and stops the service once queuedDuration falls to zero. SCO is started either when the
 * headset proxy finds a hands-free device or when HeadsetStateReceiver sees a connection.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

@TargetApi(11)
public class BluetoothSoundService extends Service implements BluetoothProfile.ServiceListener {

	@TargetApi(14)
	static String getScoStateAction() {
		// ScoStateReceiver compares incoming intents with this same value, so the filter and its
		// check always agree.
		final String action = Build.VERSION.SDK_INT >= 14 ? AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED : AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED;
		return action;
	}

	private Queue<SoundItem> soundQueue;
	private AudioManager audioManager;
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothHeadset bluetoothHeadset;
	private BroadcastReceiver scoReceiver;
	private BroadcastReceiver headsetReceiver;
	private ScheduledExecutorService scheduler;

	/**
	 * Total milliseconds of loaded sounds not yet released. It is static, so onCreate resets it
	 * for each new service instance.
	 */
	static volatile int queuedDuration = 0;
	AudioFocuser audioFocuser;
	CountDownLatch scoLatch;
	private SoundLoader soundLoader;

	public BluetoothSoundService() {
		soundQueue = new LinkedList<SoundItem>();
		scoReceiver = new ScoStateReceiver(this);
		headsetReceiver = new HeadsetStateReceiver(this);
	}

	@Override
	public void onCreate() {
		Logger.logInfo("BluetoothSoundService - onCreate");
		super.onCreate();
		queuedDuration = 0;
		// Starting with the flag false makes SoundPlayer wait for the SCO connected broadcast
		// before the first sound, when Bluetooth sound is enabled.
		BluetoothUtils.setScoActive(false);
		// Two threads: the SoundPlayer loop holds one for the life of the service, and the other
		// runs loads and release tasks.
		scheduler = Executors.newScheduledThreadPool(2);
		scoLatch = new CountDownLatch(1);
		soundLoader = new SoundLoader(this, soundQueue);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioFocuser = new AudioFocuser(this);
		bluetoothAdapter = getBluetoothAdapter(this);
		registerReceiver(scoReceiver, new IntentFilter(getScoStateAction()));
		final IntentFilter headsetFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
		registerReceiver(headsetReceiver, headsetFilter);
		// The proxy arrives later in onServiceConnected, which may start SCO right away.
		bluetoothAdapter.getProfileProxy(this, this, BluetoothProfile.HEADSET);
		scheduler.execute(new SoundPlayer(this, soundQueue, scoLatch, scheduler));
	}

	@TargetApi(18)
	private BluetoothAdapter getBluetoothAdapter(Context context) {
		if (Build.VERSION.SDK_INT >= 18) {
			final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(BLUETOOTH_SERVICE);
			return bluetoothManager.getAdapter();
		}
		return BluetoothAdapter.getDefaultAdapter();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.logInfo("BluetoothSoundService - onStartCommand");
		if (intent != null) {
			final Bundle extras = intent.getExtras();
			if (!hasSoundList(extras)) {
				// Without the extra nothing is queued. A sticky restart delivers a null intent and
				// also queues nothing.
				return START_STICKY;
			}

			final int[] soundsToPlay = extras.getIntArray("ext_snd_lst");
			if (soundsToPlay != null) {
				enqueueSounds(soundsToPlay);
			}
		}
		return START_STICKY;
	}

	private void enqueueSounds(int[] sounds) {

		final int length = sounds.length;
		for (int i = 0; i < length; i++) {
			final int soundId = sounds[i];
			// Every sound except the double beep asks for audio focus before it plays.
			scheduler.execute(new SoundLoader2(soundId, soundId != Sounds.double_beep, soundLoader));
		}
	}

	private boolean hasSoundList(Bundle bundle) {
		if (bundle != null) {
			return bundle.containsKey("ext_snd_lst");
		}
		return false;
	}

	@Override
	public void onDestroy() {
		Logger.logInfo("BluetoothSoundService - onDestroy");
		if (scheduler != null) {
			// shutdownNow interrupts the SoundPlayer thread, which ends its loop, and drops
			// pending load and release tasks.
			scheduler.shutdownNow();
			scheduler = null;
		}
		if (soundQueue.size() > 0) {
			soundQueue.clear();
		}
		stopSco();
		bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset);
		unregisterReceiver(headsetReceiver);
		unregisterReceiver(scoReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) {
		if (profile == BluetoothProfile.HEADSET) {
			bluetoothHeadset = (BluetoothHeadset) proxy;
			List<BluetoothDevice> connectedDevices = bluetoothHeadset.getConnectedDevices();
			// Only the first hands-free device starts SCO; connected devices of other classes
			// leave the link as it is.
			if (connectedDevices.size() > 0) {
				for (BluetoothDevice btDevice : connectedDevices) {
					if (isHandsFree(btDevice)) {
						Logger.logWarning("BluetoothSoundService - connected hands free: " + btDevice.getName() + " [" + btDevice.getAddress() + "]");
						startSco();
						break;
					}
				}
			} else {
				Logger.logError("BluetoothSoundService - no devices connected found");
				stopSco();
			}
		}
	}

	final void startSco() {
		audioManager.setMode(AudioManager.MODE_IN_CALL);
		audioManager.setBluetoothScoOn(true);
		audioManager.startBluetoothSco();
	}

	final void stopSco() {
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setBluetoothScoOn(false);
		audioManager.stopBluetoothSco();
	}

	// Audio/video major class combined with the hands-free minor class.
	private boolean isHandsFree(BluetoothDevice device) {
		final int major = 4;
		final int handsFree = 8;
		final int deviceClass = device.getBluetoothClass().getDeviceClass();
		// 4 << 8 is 1024, and OR 8 gives 1032; the device class must equal this value exactly.
		return (major << 8 | handsFree) == deviceClass;
	}

	@Override
	public void onServiceDisconnected(int profile) {
		bluetoothHeadset = null;
	}

	// Shortens the duration by 5% so the release fires just before the sound ends.
	int adjustDuration(int duration) {
		if (duration != -1) {
			// For example, 2000 ms becomes 1900, and 1001 gives 950.95, which is truncated to 950.
			// A value of -1, meaning an unknown length, stays -1.
			duration = (int) (duration - 0.05 * duration);
		}
		return duration;
	}
}
