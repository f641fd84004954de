/*
 * Broadcast receiver tied to a MapScreen whose onReceive does nothing, so every broadcast it is
 * registered for is taken and dropped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EmptyReceiver extends BroadcastReceiver {

	final MapScreen owner;
	EmptyReceiver(MapScreen mapScreen) {
		owner = mapScreen;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

	}

}
