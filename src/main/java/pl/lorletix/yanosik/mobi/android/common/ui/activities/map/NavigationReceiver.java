/*
 * On each broadcast it is registered for, reads the shared NaviNotifier.naviInfo and pushes it to
 * the MapScreen's location panel and second info panel. The intent itself is never read.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;

class NavigationReceiver extends BroadcastReceiver {
	final MapScreen owner;

	NavigationReceiver(MapScreen mapScreen) {
		owner = mapScreen;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		NaviInfo nInfo=NaviNotifier.naviInfo;
		
		owner.locationPanel.setNaviInfo(nInfo);
		
		owner.infoPanel2.setNaviInfo(nInfo);
		
	}

}
