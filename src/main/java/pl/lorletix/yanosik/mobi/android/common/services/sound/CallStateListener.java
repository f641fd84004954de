/*
 * Watches call state for BluetoothService. Only a return to idle acts, asking the service to
 * rebuild an SCO link that was active; ringing and off-hook states are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sound;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

	final BluetoothService service;

	CallStateListener(BluetoothService service) {
		this.service = service;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				service.retryScoConnection();
				break;
		}
	}
}
