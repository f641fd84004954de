/*
 * Stores the sample count on the owning map activity before touching the banner, so the count is
 * kept even while the banner is missing; a missing extra counts as 0.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Number of saved track samples ("tr_rec", extra "tr_e_rec"): kept for the samples panel and shown
 * by the banner's memory icon.
 */
class MapTrackReceiver extends BroadcastReceiver {

	final FlotisMapActivity owner;

	MapTrackReceiver(FlotisMapActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.sampleNumber = intent.getIntExtra("tr_e_rec", 0);
		if (owner.banner != null) {
			owner.banner.inflateLayout(owner.sampleNumber);
		}
	}
}
