/*
 * Receives the headset profile proxy for BluetoothService and stores it in the service's headset
 * field. When a device is connected, the first one is kept and SCO start is scheduled for two
 * seconds later. The connection receiver is registered in every case, which
 * disconnectHeadsetProfile relies on when it unregisters while headset is set. Losing the proxy
 * tears everything down through disconnectHeadsetProfile.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.IntentFilter;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class HeadsetProfileListener implements BluetoothProfile.ServiceListener {

	final BluetoothService service;

	HeadsetProfileListener(BluetoothService service) {
		this.service = service;
	}

	@TargetApi(11)
	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) {
		service.headset = (BluetoothHeadset) proxy;
		List<BluetoothDevice> connectedDevices = service.headset.getConnectedDevices();
		if (connectedDevices.size() > 0) {
			service.device = connectedDevices.get(0);
			Logger.logWarning("bluetooth device name: " + service.device.getName());
			service.scheduleScoStart();
		}
		// Register receiver for broadcasts
		IntentFilter filter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
		service.registerReceiver(service.headsetReceiver, filter);
	}

	@Override
	public void onServiceDisconnected(int profile) {
		Logger.logInfo("headsetProfileListener - onServiceDisconnected");
		service.disconnectHeadsetProfile();
	}
}
