/*
 * Stores the count on the owning FlotisActivity, then redraws the banner; a missing extra counts
 * as 0. The banner is used without a null check, so it must exist before this receiver gets a
 * broadcast.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Number of saved track samples on the main screen ("tr_rec", extra "tr_e_rec"): kept for the
 * samples panel and shown by the banner's memory icon.
 */
class TrackReceiver extends BroadcastReceiver {

	final FlotisActivity owner;

	TrackReceiver(FlotisActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.sampleNumber = intent.getIntExtra("tr_e_rec", 0);
		owner.banner.inflateLayout(owner.sampleNumber);
	}
}
