/*
 * Static helpers shared by the Bluetooth services, including the process-wide SCO flag that
 * SoundPlayer and retryScoConnection read.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class BluetoothUtils {

	/**
	 * Volatile because receivers, timer tasks and the player thread read and write it from
	 * different threads.
	 */
	private static volatile boolean scoActive = false;

	public static boolean isApi11OrLater() {
		return Build.VERSION.SDK_INT >= 11;
	}

	public static boolean isBluetoothSoundEnabled() {
		return PreferenceStore.getBoolean(PreferenceKey.BLUETOOTH_SOUND);
	}

	public static boolean isScoActive() {
		return scoActive;
	}

	public static void setScoActive(boolean scoActive) {
		BluetoothUtils.scoActive = scoActive;
		Intent intent = new Intent("bl_rec");
		intent.putExtra("bl_st_ex", scoActive);
		// Every call is sent out as a "bl_rec" intent that carries the new state in "bl_st_ex",
		// even when the value did not change.
		android.support.v4.a.e.a(YanosikApplication.getAppContext()).a(intent);
	}

	public static void stopSoundService() {
		if (!isApi11OrLater()) {
			return;
		}

		// The stop request is skipped when Bluetooth sound is turned off in preferences.
		if (!PreferenceStore.getBoolean(PreferenceKey.BLUETOOTH_SOUND)) {
			return;
		}

		final Intent stoptIntent = new Intent(YanosikApplication.getAppContext(), BluetoothSoundService.class);
		YanosikApplication.getAppContext().stopService(stoptIntent);
	}

	public static boolean isBluetoothAvailable() {
		BluetoothAdapter adapter = null;
		try {
			adapter = BluetoothAdapter.getDefaultAdapter();
		} catch (RuntimeException e) {
			Logger.logException(e);
		}

		// False when there is no adapter or the lookup threw; otherwise whether Bluetooth is
		// turned on.
		return adapter == null ? false : adapter.isEnabled();
	}
}
