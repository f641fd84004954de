/*
 * Menu action that switches the map between day and night mode. It first opens or closes the menu
 * through updateTapPanel, sets the opposite mode on the map view, and records the new mode in both
 * the static MapScreen.dayMode and the "extra-key-map-mode" preference.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.views.MenuItemAction;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;

class MapModeToggleListener implements MenuItemAction {

	final MapScreen mapScreen;

	MapModeToggleListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void performAction(Activity activity, View button) {
		mapScreen.updateTapPanel();
		if (mapScreen.mapView.getMapMode() == MapMode.DAY_MODE) {
			mapScreen.mapView.setMapMode(MapMode.NIGHT_MODE);
			MapScreen.dayMode = false;
			// The preference is stored before refreshModeMenu, which picks the entry's title and
			// icon from it; false selects the day title and sun icon.
			mapScreen.prefs.edit().putBoolean("extra-key-map-mode", false).commit();
		} else {
			mapScreen.mapView.setMapMode(MapMode.DAY_MODE);
			MapScreen.dayMode = true;
			mapScreen.prefs.edit().putBoolean("extra-key-map-mode", true).commit();
		}
		mapScreen.refreshModeMenu();
	}
}
