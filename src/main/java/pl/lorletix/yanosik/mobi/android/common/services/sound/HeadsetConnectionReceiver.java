/*
 * Relays headset connection changes to the owning BluetoothService. Only the connection-state
 * action is handled: a connected state asks the service to schedule SCO, and every other state
 * makes it stop SCO, including a missing extra, which defaults to disconnected.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the headset connection for BluetoothService: a connected headset schedules SCO, any
 * other state stops it.
 */
class HeadsetConnectionReceiver extends BroadcastReceiver {

	final BluetoothService service;

	HeadsetConnectionReceiver(BluetoothService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
			switch (intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED)) {
				case BluetoothHeadset.STATE_CONNECTED:
					service.scheduleScoStart();
					break;
				// The connecting and disconnecting states also land here, so SCO stops while a
				// link is still being set up or torn down.
				default:
					service.stopSco();
			}
		}
	}
}
