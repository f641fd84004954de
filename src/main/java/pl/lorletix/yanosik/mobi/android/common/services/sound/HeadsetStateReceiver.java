/*
 * Follows headset connection changes for BluetoothSoundService. A connected state starts SCO, and
 * any other state stops it, including a missing extra, which defaults to disconnected. Other
 * actions are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HeadsetStateReceiver extends BroadcastReceiver {

	final BluetoothSoundService service;

	HeadsetStateReceiver(BluetoothSoundService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
			switch (intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED)) {
				case BluetoothHeadset.STATE_CONNECTED:
					service.startSco();
					break;
				default:
					service.stopSco();
			}
		}
	}
}
