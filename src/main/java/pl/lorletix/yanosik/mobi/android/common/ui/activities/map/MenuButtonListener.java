/*
 * Click handler for the map_settings button that opens the map menu through the screen's
 * MenuLayoutController.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

class MenuButtonListener implements View.OnClickListener {
	final MapScreen mapScreen;

	MenuButtonListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void onClick(View v) {
		mapScreen.menuLayoutController.showMenu();
	}

}
