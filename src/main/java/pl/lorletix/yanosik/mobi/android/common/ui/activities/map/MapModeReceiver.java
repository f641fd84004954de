/*
 * Switches the MapScreen's map between night and day mode using the boolean extra "ni_me" of a
 * broadcast, then refreshes the mode menu to match.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;

class MapModeReceiver extends BroadcastReceiver {

	final MapScreen owner;

	MapModeReceiver(MapScreen mapScreen) {
		owner = mapScreen;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Broadcasts with no extras are dropped.
		if (intent == null || intent.getExtras() == null)
			return;
		
		// A missing key reads as false, so the map falls back to day mode.
		boolean nightMode=intent.getExtras().getBoolean("ni_me");
		
		if(nightMode){
			owner.mapView.setMapMode(MapMode.NIGHT_MODE);
		}else {
			owner.mapView.setMapMode(MapMode.DAY_MODE);
		}
		
		owner.refreshModeMenu();

	}
}
