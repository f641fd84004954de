/*
 * Receives navigation-state broadcasts for MapScreen. It decodes the integer extra "nav_s_ex" with
 * NaviState.fromCode and passes the same state to the location panel, the second info panel and
 * the guide manager.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleType;

class MapNavStateReceiver extends BroadcastReceiver {
	final MapScreen owner;

	MapNavStateReceiver(MapScreen mapScreen) {
		owner = mapScreen;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
	
		if(intent==null||intent.getExtras()==null) return;
		
		// Without that key the code defaults to 0.
		int code=intent.getExtras().getInt("nav_s_ex",0);
		
		NaviState state=NaviState.fromCode(code);
		
		owner.locationPanel.setNavigationState(state);
		owner.infoPanel2.setNavigationState(state);
		owner.guideManager.setNavigationState(state);
		
		// Once navigation is inactive, the HUD shows the ROUTE_POI bubble.
		if(state==NaviState.INACTIVE){
			
			owner.hud.getBubbleView().showBubble(BubbleType.ROUTE_POI);
			
		}
		
	}

}
