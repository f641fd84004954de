/*
 * Action attached to each online-statistics child in the side menu; choosing one closes the
 * sliding menu by calling closeMenu(false).
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.menu.MenuAction;

class MenuHideListener implements MenuAction {
	final MapScreen mapScreen;

	MenuHideListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void perform(Activity activity, View view) {
		mapScreen.overlay.getSlidingMenu().closeMenu(false);
	}
}
