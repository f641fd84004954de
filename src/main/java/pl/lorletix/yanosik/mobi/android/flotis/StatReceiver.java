/*
 * Unlike the map screen's receiver, this passes on every status, including null from a missing
 * extra, to the owning FlotisActivity, which decides what to do with it.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatus;

/**
 * Account status on the main screen ("stat", extra "stat_val"), handed to handleAccountStatus.
 */
class StatReceiver extends BroadcastReceiver {

	final FlotisActivity owner;

	StatReceiver(FlotisActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.handleAccountStatus((AccountStatus) intent.getSerializableExtra("stat_val"));
	}
}
