/*
 * Forwards a broadcast's boolean extra to the owning main screen's banner, which toggles its
 * upload icon. The receiver keeps the activity and reads its banner field on every delivery.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Track sending state on the main screen ("tr_rec_se", extra "tr_e_se"): shows or hides the
 * banner's upload icon.
 */
class TrackSeReceiver extends BroadcastReceiver {

	final FlotisActivity owner;

	TrackSeReceiver(FlotisActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without the extra counts as false and hides the icon.
		owner.banner.setUploadVisible(intent.getBooleanExtra("tr_e_se", false));
	}
}
