/*
 * Menu action that opens or closes the menu through updateTapPanel, then flips the map's
 * perspective. It stores the state read back from the view under "extra-key-map-perspective" and
 * refreshes the entry, which then offers the opposite choice.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.views.MenuItemAction;

class PerspectiveToggleListener implements MenuItemAction {

	final MapScreen mapScreen;

	PerspectiveToggleListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void performAction(Activity activity, View button) {
		mapScreen.updateTapPanel();
		mapScreen.mapView.setPerspective(!mapScreen.mapView.isPerspectiveEnabled());
		mapScreen.prefs.edit().putBoolean("extra-key-map-perspective", mapScreen.mapView.isPerspectiveEnabled()).commit();
		mapScreen.refreshPerspectiveMenu();
	}
}
