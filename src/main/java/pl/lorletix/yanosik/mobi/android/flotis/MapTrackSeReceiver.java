/*
 * Passes the sending flag to the owning map activity's banner; a missing extra hides the icon, and
 * nothing happens while the banner is null.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Track sending state ("tr_rec_se", extra "tr_e_se"): shows or hides the banner's upload icon.
 */
class MapTrackSeReceiver extends BroadcastReceiver {

	final FlotisMapActivity owner;

	MapTrackSeReceiver(FlotisMapActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (owner.banner != null) {
			owner.banner.setUploadVisible(intent.getBooleanExtra("tr_e_se", false));
		}
	}
}
