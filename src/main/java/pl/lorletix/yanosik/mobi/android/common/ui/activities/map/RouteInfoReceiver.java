/*
 * On each broadcast it receives, copies the static NaviNotifier.naviInfo into the summary
 * control's route stats view, ignoring the intent's contents. SummaryMapControl registers it for
 * "n_in_rec".
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;

class RouteInfoReceiver extends BroadcastReceiver {

	final SummaryMapControl owner;
	
	RouteInfoReceiver(SummaryMapControl summaryMapControl) {
		owner = summaryMapControl;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		NaviInfo nInfo=NaviNotifier.naviInfo;
		
		owner.routeView.setNaviInfo(nInfo);
		
	}
	
	
	

}
