/*
 * Base for navigation parts that share one NaviNotifier and carry an active flag. start and stop
 * set the flag before calling the subclass hook, so each hook already sees the new value.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;

public abstract class NaviComponent {

	private boolean active;
	private NaviNotifier naviData;
	
	public NaviComponent(NaviNotifier naviData) {
		this.naviData = naviData;
	}
	
	public void start() {
		active = true;
		onStart();
	}
	
	public void stop() {
		active = false;
		onStop();
	}
	
	public abstract void onStart();
	public abstract void onStop();

	public NaviNotifier getNaviData() {
		return naviData;
	}
	
	public boolean isActive() {
		return active;
	}
}
