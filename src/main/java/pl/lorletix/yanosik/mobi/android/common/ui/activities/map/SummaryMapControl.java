/*
 * Runs the summary map screen on top of BaseMapActivity. Once services are bound, it registers
 * ControlNavStateReceiver for "nav_st" and RouteInfoReceiver for "n_in_rec". It then asks
 * NaviNotifier and NaviManager to broadcast again so the stats view fills straight away.
 * onReleased unregisters both receivers, and location updates decide when the screen closes itself
 * with result code -7.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BaseMapActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleManager;
import pl.lorletix.yanosik.mobi.android.common.ui.views.NaviStatsView;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class SummaryMapControl extends BaseMapActivity{

	/**
	 * Set when the slow-movement countdown starts. While it is non-null, later location updates
	 * neither restart it nor close the screen directly.
	 */
	private Countdown speedTimer = null;

	private BroadcastReceiver navReceiver=new RouteInfoReceiver(this);
	private BroadcastReceiver statusReceiver = new ControlNavStateReceiver(this);

	
	/**
	 * Package-private so the receivers can update it from their callbacks.
	 */
	NaviStatsView routeView;
	
	public SummaryMapControl(Activity activity) {
		super(activity);
		
		this.setScreenState(ActivityKind.SUMMARY_MAP);

		routeView = new NaviStatsView(activity);
		
		// Shown as inactive until the first state broadcast arrives.
		routeView.setNavigationState(NaviState.INACTIVE);
	}
	
	@Override
	protected void onHudReady(BubbleManager hud) {
		
		hud.setScreenMode(ActivityKind.SUMMARY_MAP);
		
	}
	@Override
	protected void onServicesBound() {
		
		// Receivers are registered before the updates are requested, so they can receive the
		// broadcasts those calls send.
		registerReceiver(statusReceiver, "nav_st");
		registerReceiver(navReceiver, "n_in_rec");
		
		NaviNotifier.broadcastUpdate();
		
		NaviManager.broadcastState();

		refreshNavigationNotifier();
	}
	
	@Override
	protected void onReleased() {

		unregisterReceiver(statusReceiver);
		unregisterReceiver(navReceiver);
		
		
	}
	
	@Override
	protected void onInitExtras() {
		super.onInitExtras();
	}
	
	@Override
	protected void refreshInfoPanel() {
		super.refreshInfoPanel();
	}
	@Override
	protected void onPoiReceived(PoiType poi) {
		
	}

	@Override
	protected void onPoiCancelled() {
		
	}

	@Override
	protected void onStatisticsUpdated(DriveStatistics stats) {
		
	}
	@Override
	protected void onLocationChanged(Location loc) {
		
		Logger.logInfo("SummaryMapControl - speed: "+ loc.getSpeed());
		// Leave the summary at once when clearly driving, or after a countdown when moving slowly
		if (loc.getSpeed() > 4 && speedTimer == null) {
			activity.setResult(-7);
			activity.finish();
		}else if(loc.getSpeed() > 1 && speedTimer == null){
			speedTimer = new ExitCountdown(this, 10000, 1000);
			speedTimer.start();
			
		}
		
	}

	@Override
	protected void onFixChanged(LocationStatus status) {

	
	}

	@Override
	protected void onMapSizeChanged(int width, int height){
		
		
	}
	/**
	 * Forwards a navigation state to the stats view and skips the call if there is no view.
	 */
	public void setNavigationState(NaviState navi){
		if(routeView!=null){
			routeView.setNavigationState(navi);
		}
	}
	
	
	
}
