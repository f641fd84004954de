/*
 * Menu action that opens or closes the menu through updateTapPanel and then reverses the map's
 * rotating flag. It stores the flag read back from the view under "extra-key-map-rotating",
 * reschedules auto-centring, and refreshes the rotation entry's title and icon.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.views.MenuItemAction;

class RotationToggleListener implements MenuItemAction {

	final MapScreen mapScreen;

	RotationToggleListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void performAction(Activity activity, View button) {
		mapScreen.updateTapPanel();
		boolean rotating = mapScreen.mapView.isRotating();
		mapScreen.mapView.setRotating(!rotating);
		mapScreen.prefs.edit().putBoolean("extra-key-map-rotating", mapScreen.mapView.isRotating()).commit();
		mapScreen.mapHelper.scheduleAutoCenter();
		mapScreen.refreshRotatingMenu();
	}
}
