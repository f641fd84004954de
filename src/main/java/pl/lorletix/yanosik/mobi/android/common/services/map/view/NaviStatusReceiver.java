/*
 * Turns status broadcasts into binding and status-change calls on one NaviPathService; intents
 * without extras are ignored, and a missing code reads as 0.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class NaviStatusReceiver extends BroadcastReceiver {

    final NaviPathService owner;

    NaviStatusReceiver(NaviPathService owner) {
        this.owner = owner;
    }

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent == null || intent.getExtras() == null) {
			return;
		}

		NaviState status = NaviState.fromCode(intent.getExtras().getInt(
				"nav_s_ex", 0));

		// Every change of received status rebinds: INACTIVE unbinds, any other value binds.
		if (status != owner.status) {
			owner.status = status;
			if (status == NaviState.INACTIVE) {
				owner.unbindNaviService();
			} else {
				Logger.logInfo(" - status: " + status);
				owner.bindNaviService();
			}
		}

		// Only INACTIVE and NAVIGATING update the static status, and onStatusChanged fires only
		// when that value differs from the previous one.
		if (status == NaviState.INACTIVE || status == NaviState.NAVIGATING) {
			NaviPathService.currentStatus = status;

			if (owner.lastStatus != status) {
				owner.lastStatus = status;
				owner.onStatusChanged();
			}
		}
	}
}
