/*
 * Receives navigation-state broadcasts for the summary map. It reads the integer extra "nav_s_ex",
 * converts it with NaviState.fromCode and passes the state to the route stats view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleType;

class ControlNavStateReceiver extends BroadcastReceiver {
	final SummaryMapControl owner;

	ControlNavStateReceiver(SummaryMapControl summaryMapControl) {
		owner = summaryMapControl;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
	
		// Broadcasts without extras are dropped, and a missing key reads as code 0.
		if(intent==null||intent.getExtras()==null) return;
		
		int code=intent.getExtras().getInt("nav_s_ex",0);
		
		NaviState state=NaviState.fromCode(code);
		owner.routeView.setNavigationState(state);
		
		// Once navigation is inactive, the HUD shows the ROUTE_POI bubble.
		if(state==NaviState.INACTIVE){
			
			owner.hud.getBubbleView().showBubble(BubbleType.ROUTE_POI);
			
		}
		
	}

}
