/*
 * A receiver owned by FlotisMapActivity that reads the serialized AccountStatus from the
 * broadcast. Only ACTIVE has an effect; any other status, a missing extra (null) or a missing
 * banner is ignored.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatus;

/**
 * Account status on the map screen ("stat", extra "stat_val"): an active account refreshes the
 * banner's sync state.
 */
class MapStatReceiver extends BroadcastReceiver {

	final FlotisMapActivity owner;

	MapStatReceiver(FlotisMapActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AccountStatus status = (AccountStatus) intent.getSerializableExtra("stat_val");
		if (status == AccountStatus.ACTIVE && owner.banner != null) {
			owner.banner.updateSyncState();
		}
	}
}
