/*
 * Opens the system Bluetooth settings when the bound view is clicked. It is started for a result
 * with request code 0x02 from the Bluetooth settings activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class BluetoothSettingsClickListener implements View.OnClickListener {

	final BluetoothPreferenceActivity activity;
	
	BluetoothSettingsClickListener( BluetoothPreferenceActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), 0x02);
	}

}
